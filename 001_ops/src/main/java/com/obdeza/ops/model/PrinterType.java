/*
 * The kinds of printer a PrinterSnapshot can be tagged with through setPrinterType.
 */
package com.obdeza.ops.model;

public enum  PrinterType {
    STANDARD,
    IPF,
    IPF_SHINY,
    PLC
}
