// Stand-in for the missing printing SDK: the progress and result of one printer discovery.
package com.syveno.generic.connexion.printer_discovery.api;

public class PrinterDiscoveryMonitor {
    private volatile boolean completed;
    private volatile PrinterDescriptor[] printerDescriptors = new PrinterDescriptor[0];

    void complete(PrinterDescriptor[] found) {
        printerDescriptors = found;
        completed = true;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** The printers found so far; never null. */
    public PrinterDescriptor[] getPrinterDescriptors() {
        return printerDescriptors.clone();
    }
}
