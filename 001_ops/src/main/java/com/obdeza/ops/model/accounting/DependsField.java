/*
 * Turns one dependent accounting attribute from the publisher client's AccountingConfiguration
 * into a lookup table: for each value of the attribute it depends on, it stores the values and
 * captions the dependent attribute may take. The constructor fills both fields at once, so callers
 * get a complete map and only read it through the accessors.
 */
package com.obdeza.ops.model.accounting;

import com.syveno.publisher.client.data.accounting.AccountingAttribute;
import com.syveno.publisher.client.data.accounting.AccountingAttributeValue;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DependsField {
    String parentId;
    HashMap<String, List<AccountingPossibleValue>> values;

    /**
     * The parent id is read first because createValuesList looks up the parent attribute by that
     * id to list its values.
     */
    public DependsField(String id, AccountingConfiguration accConfig) {
        this.parentId = accConfig.getAccountingAttribute(id).getDependsAttributeId();
        this.values = createValuesList(id, this.parentId, accConfig);
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public HashMap<String, List<AccountingPossibleValue>> getValues() {
        return values;
    }

    public void setValues(HashMap<String, List<AccountingPossibleValue>> values) {
        this.values = values;
    }

    /**
     * Builds one map entry per parent value. If the parent has no values, the result is an empty
     * map. If two parent values share an id, the later entry replaces the earlier one.
     */
    private HashMap<String, List<AccountingPossibleValue>> createValuesList(String id, String parentId, AccountingConfiguration accConfig) {
        HashMap<String, List<AccountingPossibleValue>> result = new HashMap<>();
        AccountingAttributeValue[] parentValues = accConfig.getAccountingAttribute(parentId).getValues();
        AccountingAttribute fieldConfig = accConfig.getAccountingAttribute(id);
        for (AccountingAttributeValue value : parentValues) {
            List<AccountingPossibleValue> possibleValues = new ArrayList<>();
            // The child's allowed values are asked for by the parent value's id. For example,
            // parent value "A" maps to the list of child values returned for "A".
            AccountingAttributeValue[] values = fieldConfig.getValuesDependOf(value.getValueId());
            for (AccountingAttributeValue v : values) {
                possibleValues.add(new AccountingPossibleValue(v.getValueId(), v.getCaption()));
            }
            // An empty list is still stored, so a parent value with no matching child values stays
            // in the map as a key.
            result.put(value.getValueId(), possibleValues);
        }
        return result;
    }

}
