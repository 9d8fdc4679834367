// Stand-in for the missing printing SDK: creates the printer discovery service.
package com.syveno.generic.connexion.printer_discovery.api;

public final class InstantPrinterDiscoveryServiceFactory {
    private InstantPrinterDiscoveryServiceFactory() {
    }

    public static InstantPrinterDiscoveryService createServiceInstance() {
        return new InstantPrinterDiscoveryService();
    }
}
