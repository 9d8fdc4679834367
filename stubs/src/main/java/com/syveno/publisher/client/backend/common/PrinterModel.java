// Stand-in for the missing printing SDK: the model of a printer of the common backend.
package com.syveno.publisher.client.backend.common;

public class PrinterModel {
    private final String resourcesQualifiedName;

    /** @param resourcesQualifiedName base name of the model's setting translations bundle */
    public PrinterModel(String resourcesQualifiedName) {
        this.resourcesQualifiedName = resourcesQualifiedName;
    }

    /** The model of the printer connected at that address. */
    public static PrinterModel getCurrentPrinterModel(String printerAddress) {
        throw new UnsupportedOperationException("PrinterModel.getCurrentPrinterModel");
    }

    public String getResourcesQualifiedName() {
        return resourcesQualifiedName;
    }
}
