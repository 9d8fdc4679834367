// Stand-in for the missing printing SDK: starts the SDK services by class name and stops them.
package com.syveno.util.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<String, Service> services = new LinkedHashMap<>();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the service of that class (a {@link Service} with a no-argument constructor) and
     * starts it. A class already added is left as it is.
     */
    public synchronized void add(String serviceClassName) {
        if (services.containsKey(serviceClassName)) {
            return;
        }
        Service service;
        try {
            service = (Service) Class.forName(serviceClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Not a service: " + serviceClassName, e);
        }
        service.start();
        services.put(serviceClassName, service);
    }

    /** Stops the services, last added first, and forgets them. */
    public synchronized void stopServices() {
        List<Service> started = new ArrayList<>(services.values());
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).stop();
        }
        services.clear();
    }
}
