// Stand-in for the missing printing SDK: discovers the printers named in a setting.
package com.syveno.generic.connexion.printer_discovery.api;

import java.util.ArrayList;
import java.util.List;

/**
 * No network printer exists for the stand-in, so discovery reports the printers listed in the
 * system property {@value #PRINTERS_PROPERTY}: comma-separated entries {@code host} or
 * {@code host=model}. None are listed by default.
 */
public class InstantPrinterDiscoveryService {
    public static final String PRINTERS_PROPERTY = "com.syveno.generic.connexion.printer_discovery.printers";

    /** Runs one discovery; the list is read at once, so the monitor returned is already completed. */
    public PrinterDiscoveryMonitor discover() {
        PrinterDiscoveryMonitor monitor = new PrinterDiscoveryMonitor();
        List<PrinterDescriptor> found = new ArrayList<>();
        for (String entry : System.getProperty(PRINTERS_PROPERTY, "").split(",")) {
            String[] hostAndModel = entry.split("=", 2);
            String host = hostAndModel[0].trim();
            if (!host.isEmpty()) {
                found.add(new PrinterDescriptor(host, hostAndModel.length > 1 ? hostAndModel[1].trim() : ""));
            }
        }
        monitor.complete(found.toArray(new PrinterDescriptor[0]));
        return monitor;
    }
}
