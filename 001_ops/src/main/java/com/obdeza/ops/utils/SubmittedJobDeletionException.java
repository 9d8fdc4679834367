/*
 * Unchecked exception that only wraps a caught exception as its cause.
 */
package com.obdeza.ops.utils;

public class SubmittedJobDeletionException extends RuntimeException {
	public SubmittedJobDeletionException(final Exception e) {
		super(e);
	}
}
