/*
 * Serializable row of the printer list. It has only the all-args constructor, so name, model and
 * discovered are always given together.
 */
package com.obdeza.ops.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A printer in the printer list: its name, its model and whether it was found by discovery.
 */
@Data
@AllArgsConstructor
public class PrinterNameModel implements Serializable {
    private String name;
    private String model;
    private boolean discovered;
}
