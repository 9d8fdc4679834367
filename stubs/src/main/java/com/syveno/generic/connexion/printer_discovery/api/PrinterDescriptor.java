// Stand-in for the missing printing SDK: a printer found by discovery.
package com.syveno.generic.connexion.printer_discovery.api;

public class PrinterDescriptor {
    private final String hostName;
    private final String model;

    public PrinterDescriptor(String hostName, String model) {
        this.hostName = hostName;
        this.model = model;
    }

    public String getHostName() {
        return hostName;
    }

    public String getModel() {
        return model;
    }
}
