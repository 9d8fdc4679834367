package com.obdeza.ops.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * DTO holding the messages of a failed attempt to connect to a printer
 */
@Data
@AllArgsConstructor
public class PrinterConnectionFailMessage implements Serializable {
    /**
     * Only the all-arguments constructor exists, so callers pass all four strings in this field
     * order.
     */
    String printerName;     // printer which could not be reached
    String failMessage;
    String message;
    String detailedMessage;
}
