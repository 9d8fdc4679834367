package com.obdeza.ops.model.printprofile.warning;

/**
 * Possible icon of toast related to a c-top contradiction
 *
 *
 */
public enum ToastIconType {
	/** information */
	INFO,
	/** warning*/
	WARNING,
	/** error */
	ERROR
}
