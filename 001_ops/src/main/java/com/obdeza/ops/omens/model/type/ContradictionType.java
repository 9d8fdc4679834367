/*
 * Seven named contradiction cases, with no fields or behavior beyond the constants themselves.
 */
package com.obdeza.ops.omens.model.type;

public enum ContradictionType {
	UNDEFINED_MEDIA_TYPE,
	UNDEFINED_MEDIA_SIZE,
	UNDEFINED_MEDIA_SOURCE,
	UNDEFINED_MEDIA_TYPE_AND_SIZE,
	UNDEFINED_DELIVERY,
	NO_CONTRADICTION,
	MULTIPLE_SELECTION_OK_REVERT
}
