/*
 * Seven context constants, from setting edition to an unknown context, with no fields or behavior.
 */
package com.obdeza.ops.omens.model.type;

public enum UndefinedResourceContextType {
	SETTING_EDITION,
	DOCUMENT_ADDITION,
	DOCUMENT_ASSIGNMENT,
	JOB_OPENING,
	JOB_PRINTING,
	JOB_REPRINTING,
	UNKNOWN_CONTEXT
}
