// Stand-in for the missing printing SDK: one accounting attribute (field) a printer asks for.
package com.syveno.publisher.client.data.accounting;

import java.util.Arrays;
import java.util.Objects;

public class AccountingAttribute {

    private final String id;
    private final String caption;
    private final AccountingAttributeType type;
    private final boolean mandatory;
    private final boolean hasToBeCleared;
    private final String dependsAttributeId;
    private final AccountingAttributeValue[] values;

    /** @param dependsAttributeId the attribute whose value restricts this one's values, or null */
    public AccountingAttribute(String id, String caption, AccountingAttributeType type, boolean mandatory,
                               boolean hasToBeCleared, String dependsAttributeId, AccountingAttributeValue... values) {
        this.id = id;
        this.caption = caption;
        this.type = type;
        this.mandatory = mandatory;
        this.hasToBeCleared = hasToBeCleared;
        this.dependsAttributeId = dependsAttributeId;
        this.values = values.clone();
    }

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public AccountingAttributeType getType() {
        return type;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /** Whether the value is cleared after each submission. */
    public boolean hasToBeCleared() {
        return hasToBeCleared;
    }

    public String getDependsAttributeId() {
        return dependsAttributeId;
    }

    public AccountingAttributeValue[] getValues() {
        return values.clone();
    }

    /** The values allowed while the parent attribute has the given value. */
    public AccountingAttributeValue[] getValuesDependOf(String parentValueId) {
        return Arrays.stream(values).filter(v -> Objects.equals(v.getParentValueId(), parentValueId))
                .toArray(AccountingAttributeValue[]::new);
    }
}
