/*
 * HPGL output options: two on/off switches plus two integer settings.
 */
package com.obdeza.ops.model.document.properties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HPGLParametersDTO {
    private boolean penCommand;
    private boolean mergeColors;
    private int printerEmulation;
    private int printableArea;
}
