/*
 * Id and caption pair, built only through its two-argument constructor.
 */
package com.obdeza.ops.model.accounting;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One value an accounting field may take: its id and its caption.
 */
@Data
@AllArgsConstructor
public class AccountingPossibleValue {
    private String id;
    private String caption;
}
