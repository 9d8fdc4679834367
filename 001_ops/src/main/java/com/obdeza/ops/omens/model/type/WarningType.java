/*
 * Six warning kinds; the contradiction classes here force OK, REVERT or REVERTALL.
 */
package com.obdeza.ops.omens.model.type;

public enum WarningType {
	OKREVERT,
	OK,
	REVERT,
	REVERTALL,
	OKREVERTALL,
	OKRETRY
	
}
