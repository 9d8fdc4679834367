/*
 * One accounting field value, tied to a printer by name.
 */
package com.obdeza.ops.model.accounting;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AccountingValuesModel {
    String  printerName;
    String fieldId;
    String fieldValue;
}
