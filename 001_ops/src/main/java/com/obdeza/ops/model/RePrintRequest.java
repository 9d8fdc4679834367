/*
 * Holds an overrule flag and an AccoutingReprintWrapper, with Lombok accessors.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.accounting.AccoutingReprintWrapper;

import lombok.Data;

@Data
public class RePrintRequest {
    private boolean overrule;
    private AccoutingReprintWrapper accountingReprintWrapper;
}
