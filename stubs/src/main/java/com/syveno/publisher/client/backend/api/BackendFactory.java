// Stand-in for the missing printing SDK: chooses the backend that opens printer sessions.
package com.syveno.publisher.client.backend.api;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.logic.api.PrinterConnection;

/**
 * The backend is the class named by the system property {@value #BACKEND_PROPERTY}: the stub
 * backend (demo printers) or the common backend (printers by host name, the default).
 */
public abstract class BackendFactory {
    public static final String BACKEND_PROPERTY = "com.syveno.publisher.client.BackendFactory";
    public static final String DEFAULT_BACKEND = "com.syveno.publisher.client.backend.common.CommonBackendFactory";

    private static BackendFactory instance;

    public static synchronized BackendFactory getInstance() {
        if (instance == null) {
            String name = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND);
            try {
                instance = (BackendFactory) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("No backend factory " + name, e);
            }
        }
        return instance;
    }

    /**
     * Forgets the chosen backend so the next {@link #getInstance()} reads the property again.
     * Sessions already open keep the backend that opened them.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    /**
     * Opens a session with the printer of that name for the user (null: the local user).
     *
     * @param demoMode whether the application runs in demo mode
     */
    public abstract PrinterConnection createConnection(String printerName, User user, boolean demoMode);
}
