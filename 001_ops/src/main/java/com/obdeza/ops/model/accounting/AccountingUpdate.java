/*
 * Carries a field's id and value with an AccountingUpdateState. Lombok's equality covers all three
 * fields, so two updates that differ only in state are not equal.
 */
package com.obdeza.ops.model.accounting;

import lombok.Data;

/**
 * The value of one accounting field with the result of its validation.
 */
@Data
public class AccountingUpdate {
    private String id;
    private String value;
    /**
     * OK until validation finds a problem with the value.
     */
    private AccountingUpdateState error = AccountingUpdateState.OK;

    /**
     * There is no no-args constructor, so every instance starts from an id and a value.
     */
    public AccountingUpdate(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
