/*
 * Holds account, department and project ids with the enabled and supported flags. Only the
 * all-args constructor exists, so all six values are given at once.
 */
package com.obdeza.ops.model.printerpreferences;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Plain data object with the same fields as AccountingForTXModelEntity.
 */
@Data
@AllArgsConstructor
public class AccountingForTX {
    private Long id;
    private boolean enabled;
    private String accountId;
    private String departmentId;
    private String projectId;
    private boolean supported;
}
