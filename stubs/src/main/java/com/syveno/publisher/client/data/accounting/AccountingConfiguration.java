// Stand-in for the missing printing SDK: the accounting attributes a printer defines.
package com.syveno.publisher.client.data.accounting;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountingConfiguration {

    private final Map<String, AccountingAttribute> attributes = new LinkedHashMap<>();
    private final String[] keptOnSubmittorIds;

    /** @param keptOnSubmittorIds ids of the attributes whose values are kept for the next submission */
    public AccountingConfiguration(AccountingAttribute[] attributes, String[] keptOnSubmittorIds) {
        for (AccountingAttribute attribute : attributes) {
            this.attributes.put(attribute.getId(), attribute);
        }
        this.keptOnSubmittorIds = keptOnSubmittorIds.clone();
    }

    /** Attribute ids in definition order. */
    public String[] getAttributesIds() {
        return attributes.keySet().toArray(new String[0]);
    }

    /** The attribute with this id, or null. */
    public AccountingAttribute getAccountingAttribute(String id) {
        return attributes.get(id);
    }

    public String[] getKeptOnSubmittorAccountingIds() {
        return keptOnSubmittorIds.clone();
    }
}
