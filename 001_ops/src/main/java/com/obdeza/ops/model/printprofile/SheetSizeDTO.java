/*
 * Name and loaded flag; the all-args order is name, then loaded, and loaded starts false when
 * built empty.
 */
package com.obdeza.ops.model.printprofile;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A standard sheet size to scale to: its friendly name and whether it is loaded on the printer.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SheetSizeDTO {
    private String name;
    private boolean loaded;
}
