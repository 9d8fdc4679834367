/*
 * Pairs the selected value with the PairModel of choices; it is built empty and filled by setters.
 */
package com.obdeza.ops.model.printprofile;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Print target setting: the selected target's constant name and the drop-down choices.
 */
@Data
@NoArgsConstructor
public class PrintTargetDTO {
    private String value;
    private PairModel update;
}
