// Stand-in for the missing printing SDK: how a document is assigned to a printer's queue.
package com.syveno.publisher.client.data.composition;

public abstract class QueueAssignation {

    private final String printerName;

    protected QueueAssignation(String printerName) {
        this.printerName = printerName;
    }

    /** 0 for a fixed (specified) queue; any other mode lets the user split rules choose. */
    public abstract int getAssignationMode();

    public String getPrinterName() {
        return printerName;
    }
}
