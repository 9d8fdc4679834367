// Stand-in for the missing printing SDK: checks accounting values against the printer's attributes.
package com.syveno.publisher.client.logic.api.accounting;

import com.syveno.publisher.client.data.accounting.AccountingAttribute;
import com.syveno.publisher.client.data.accounting.AccountingAttributeType;
import com.syveno.publisher.client.data.accounting.AccountingAttributeValue;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountingDataChecker {
    private final AccountingConfiguration configuration;

    public AccountingDataChecker(AccountingConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * The ids whose value the printer does not accept: unknown attributes, values outside an
     * attribute's list (or outside the values allowed by the value of the attribute it depends
     * on) and non-numeric values of numeric attributes. Empty values are left to
     * {@link #checkRequiredAttribute(String, String)}.
     */
    public DataCheckerReport checkAttributeValidity(Map<String, String> values) {
        List<String> invalid = new ArrayList<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!isValid(entry.getKey(), entry.getValue(), values)) {
                invalid.add(entry.getKey());
            }
        }
        return new DataCheckerReport(invalid.toArray(new String[0]));
    }

    /** False when the attribute is mandatory and the value is empty. */
    public boolean checkRequiredAttribute(String id, String value) {
        AccountingAttribute attribute = configuration.getAccountingAttribute(id);
        return attribute == null || !attribute.isMandatory() || (value != null && !value.isBlank());
    }

    private boolean isValid(String id, String value, Map<String, String> values) {
        AccountingAttribute attribute = configuration.getAccountingAttribute(id);
        if (attribute == null) {
            return false;
        }
        if (value == null || value.isBlank()) {
            return true;
        }
        if (attribute.getType() == AccountingAttributeType.Numeric) {
            try {
                Long.parseLong(value.trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (attribute.getType() != AccountingAttributeType.List) {
            return true;
        }
        String parentId = attribute.getDependsAttributeId();
        AccountingAttributeValue[] allowed = parentId == null ? attribute.getValues()
                : attribute.getValuesDependOf(values.get(parentId));
        for (AccountingAttributeValue v : allowed) {
            if (v.getValueId().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
