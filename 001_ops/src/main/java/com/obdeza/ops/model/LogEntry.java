/*
 * Mutable bean filled field by field from what the GUI sends.
 */
package com.obdeza.ops.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A log line sent by the GUI to be written to the UI logger.
 */
@Data
@NoArgsConstructor
public class LogEntry {
    /**
     * Kept as the text that was sent; it is never parsed into a date here.
     */
    private String timestamp;
    private String level;
    private String appName;
    private String message;
    /**
     * Whatever extra values the GUI sends with the message; only printed.
     */
    private Object params;
}
