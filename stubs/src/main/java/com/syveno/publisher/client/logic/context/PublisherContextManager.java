// Stand-in for the missing printing SDK: the entry point to the client's per-printer contexts.
package com.syveno.publisher.client.logic.context;

import com.syveno.publisher.client.logic.api.ConnectionManager;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.PersistenceManager;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.api.UserPreferences;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PublisherContextManager {
    private static final UserPreferences USER_PREFERENCES = new UserPreferences();
    private static final ConnectionManager CONNECTION_MANAGER = new ConnectionManager();
    private static final Map<String, ContextManager> CONTEXTS = new ConcurrentHashMap<>();
    private static final PublisherContextManager INSTANCE = new PublisherContextManager();
    private static final PropertyChangeSupport CHANGES = new PropertyChangeSupport(INSTANCE);

    private final PersistenceManager persistenceManager = new PersistenceManager(USER_PREFERENCES);

    private PublisherContextManager() {
    }

    public static PublisherContextManager getInstance() {
        return INSTANCE;
    }

    public PersistenceManager getPersistenceManager() {
        return persistenceManager;
    }

    /** The context of that printer, created on first use; the same object at every call. */
    public static ContextManager getInstance(String printerName) {
        return CONTEXTS.computeIfAbsent(printerName, ContextManager::new);
    }

    public static boolean hasInstance(String printerName) {
        return printerName != null && CONTEXTS.containsKey(printerName);
    }

    /** The printers with an open, connected session. */
    public static List<String> getLoggedInPrinterNames() {
        List<String> names = new ArrayList<>();
        for (String name : CONNECTION_MANAGER.getPrinterList()) {
            PrinterConnection connection = CONNECTION_MANAGER.getConnection(name);
            if (connection != null && connection.isConnected()) {
                names.add(name);
            }
        }
        return names;
    }

    public static ConnectionManager getConnectionManager() {
        return CONNECTION_MANAGER;
    }

    public static UserPreferences getUserPreferences() {
        return USER_PREFERENCES;
    }

    public static void addPropertyChangeListener(PropertyChangeListener listener) {
        CHANGES.addPropertyChangeListener(listener);
    }

    /** Tells the listeners of a change in the contexts, e.g. a printer's template manager rebuilt. */
    public static void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        CHANGES.firePropertyChange(propertyName, oldValue, newValue);
    }
}
