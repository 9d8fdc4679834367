/*
 * Carries accounting user updates and an overrule flag, with Lombok accessors.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.accounting.AccountingUserUpdateWrapper;

import lombok.Data;

@Data
public class PrintRequest {
    AccountingUserUpdateWrapper accountingUpdates;
    boolean overrule;
}
