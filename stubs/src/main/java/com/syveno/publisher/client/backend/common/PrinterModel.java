// Stand-in for the missing printing SDK: the model of a printer of the common backend.
package com.syveno.publisher.client.backend.common;

import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PrinterModel {
    /** The setting translations bundle; the simulated printers of every model share it. */
    static final String SETTINGS_TRANSLATIONS = "com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslations";

    private final String resourcesQualifiedName;

    /** @param resourcesQualifiedName base name of the model's setting translations bundle */
    public PrinterModel(String resourcesQualifiedName) {
        this.resourcesQualifiedName = resourcesQualifiedName;
    }

    /**
     * The model of the printer connected at that address (or of that name, when the caller could
     * not resolve it); fails when none is connected there.
     */
    public static PrinterModel getCurrentPrinterModel(String printerAddress) {
        for (String printerName : PublisherContextManager.getLoggedInPrinterNames()) {
            if (printerName.equals(printerAddress) || resolvesTo(printerName, printerAddress)) {
                return new PrinterModel(SETTINGS_TRANSLATIONS);
            }
        }
        throw new IllegalStateException("No printer connected at " + printerAddress);
    }

    private static boolean resolvesTo(String host, String address) {
        try {
            for (InetAddress candidate : InetAddress.getAllByName(host)) {
                if (candidate.getHostAddress().equals(address)) {
                    return true;
                }
            }
        } catch (UnknownHostException e) {
            // not a host name: a demo printer
        }
        return false;
    }

    public String getResourcesQualifiedName() {
        return resourcesQualifiedName;
    }
}
