/*
 * Unchecked exception that only wraps a caught exception as its cause.
 */
package com.obdeza.ops.utils;

public class SubmittedJobCreationException extends RuntimeException{
	public SubmittedJobCreationException(final Exception e) {
		super(e);
	}
}
