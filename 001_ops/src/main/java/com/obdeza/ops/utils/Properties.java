/*
 * Static job limit of 100; instantiation always throws.
 */
package com.obdeza.ops.utils;

public final class Properties {
	
	private Properties() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
	
	public static int NUMBER_OF_MAX_SUBMITTED_JOBS = 100;
	
}
