/*
 * Unchecked exception that carries a message together with its causing exception.
 */
package com.obdeza.ops.utils;

public class DocumentNotAddedToJobException extends RuntimeException {

    public DocumentNotAddedToJobException(String message, Exception e) {
        super(message, e);
    }
}
