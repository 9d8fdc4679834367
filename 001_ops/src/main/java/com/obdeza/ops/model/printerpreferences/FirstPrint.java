/*
 * Holds one flag; Lombok names its accessors isFirstPrint() and setFirstPrint().
 */
package com.obdeza.ops.model.printerpreferences;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FirstPrint {
	private boolean isFirstPrint;
}
