/*
 * Unchecked wrapper carrying any exception as its cause.
 */
package com.obdeza.ops.utils;

public class PersistencePreferencesException extends RuntimeException {

	public PersistencePreferencesException(Exception e) {
		super(e);
	}
}
