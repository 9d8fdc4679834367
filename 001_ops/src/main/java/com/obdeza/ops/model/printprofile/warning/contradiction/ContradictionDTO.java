package com.obdeza.ops.model.printprofile.warning.contradiction;

import lombok.Data;

/**
 * Label and the two buttons of the toast that reports a contradiction.
 */
@Data
public class ContradictionDTO {
	/** label of the contradiction*/
	private String label;
	/** Ok button of the toast composable*/
	private ContradictionButton okButton;
	/** Cancel button of the toast */
	private ContradictionButton cancelButton;
}
