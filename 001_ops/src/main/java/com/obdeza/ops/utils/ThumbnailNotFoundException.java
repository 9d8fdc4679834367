/*
 * Unchecked wrapper; Utils.readBufferedImg throws it for unreadable image bytes.
 */
package com.obdeza.ops.utils;

public class ThumbnailNotFoundException extends RuntimeException {
	public ThumbnailNotFoundException(final Exception e) {
		super(e);
	}
}
