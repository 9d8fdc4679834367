/*
 * Describes one accounting field: its id and caption, its clear and required flags, its attribute
 * type, a field it depends on, and its allowed values.
 */
package com.obdeza.ops.model.accounting;

import com.syveno.publisher.client.data.accounting.AccountingAttributeType;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

@Data
@AllArgsConstructor
public class AccountingSetting {

    private String id;
    private String caption;
    private boolean clear;
    private boolean required;
    private AccountingAttributeType type;
    private DependsField dependsField;

    private List<AccountingPossibleValue> possibleValues;

}
