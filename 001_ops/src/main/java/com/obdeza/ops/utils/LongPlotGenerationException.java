/*
 * Unchecked exception that carries another exception as its cause.
 */
package com.obdeza.ops.utils;

public class LongPlotGenerationException extends RuntimeException {
    public LongPlotGenerationException(Exception e) {
        super(e);
    }
}
