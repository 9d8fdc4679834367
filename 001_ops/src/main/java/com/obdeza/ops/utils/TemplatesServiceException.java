/*
 * Checked exception holding only a message, so callers must handle it.
 */
package com.obdeza.ops.utils;

public class TemplatesServiceException extends Exception{
	public TemplatesServiceException(final String message){
		super(message);
	}		
}
