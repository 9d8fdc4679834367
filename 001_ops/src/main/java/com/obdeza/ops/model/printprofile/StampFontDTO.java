/*
 * Label and value strings, both null until they are set.
 */
package com.obdeza.ops.model.printprofile;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A stamp font: its display label and its constant name.
 */
@Data
@NoArgsConstructor
public class StampFontDTO {
    private String label;
    private String value;
}
