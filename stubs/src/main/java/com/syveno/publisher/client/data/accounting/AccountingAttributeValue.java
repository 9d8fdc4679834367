// Stand-in for the missing printing SDK: one possible value of an accounting attribute.
package com.syveno.publisher.client.data.accounting;

public class AccountingAttributeValue {

    private final String valueId;
    private final String caption;
    private final String parentValueId;

    /** @param parentValueId the value of the parent attribute this value belongs to, or null */
    public AccountingAttributeValue(String valueId, String caption, String parentValueId) {
        this.valueId = valueId;
        this.caption = caption;
        this.parentValueId = parentValueId;
    }

    public String getValueId() {
        return valueId;
    }

    public String getCaption() {
        return caption;
    }

    public String getParentValueId() {
        return parentValueId;
    }
}
