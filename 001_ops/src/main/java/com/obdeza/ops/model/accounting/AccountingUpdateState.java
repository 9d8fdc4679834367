/*
 * Outcome of an accounting update: success, or which validation failed.
 */
package com.obdeza.ops.model.accounting;

public enum AccountingUpdateState {
    OK, INVALID_USERNAME, INVALID_FIELD, REQUIRED_FIELD
}
