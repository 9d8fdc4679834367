/*
 * Names the fit and scaling choices as plain constants.
 */
package com.obdeza.ops.service;

/**
 * Fit mode enum.
 *
 */
public enum ScaleMode {

	ONE_TO_ONE,
	SCALE_TO_FIT,
	REDUCE_TO_FIT,
	CUSTOM,
	TO_CUSTOM_WIDTH,
	SCALE_FIT_TO_SHEET
}
