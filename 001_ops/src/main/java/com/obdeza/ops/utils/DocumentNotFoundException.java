/*
 * Unchecked exception that wraps only a cause, adding no message of its own.
 */
package com.obdeza.ops.utils;

public class DocumentNotFoundException extends RuntimeException {

    public DocumentNotFoundException(Exception e) {
        super(e);
    }
}
