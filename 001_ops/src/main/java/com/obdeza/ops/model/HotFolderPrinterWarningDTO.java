/*
 * Serializable Lombok data holder that pairs a printer name with a flag saying whether it has
 * warnings.
 */
package com.obdeza.ops.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HotFolderPrinterWarningDTO implements Serializable {

	private String printerName;
	private boolean warnings;

}
