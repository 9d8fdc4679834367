/*
 * Field id and entered value, built empty and then filled through setters.
 */
package com.obdeza.ops.model.accounting;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The value the user entered for one accounting field.
 */
@Data
@NoArgsConstructor
public class AccountingUserUpdate {
    private String id;
    private String value;
}
