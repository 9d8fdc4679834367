// Stand-in for the missing printing SDK: opens, keeps and closes the printer sessions.
package com.syveno.publisher.client.logic.api;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.backend.api.LoginFailedException;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.data.login.LoginResult;
import com.syveno.publisher.client.logic.api.login.LoginEvent;
import com.syveno.publisher.client.logic.api.login.LoginListener;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConnectionManager {
    private final Map<String, PrinterConnection> connections = new LinkedHashMap<>();

    /** The session registered under exactly that name, or null. */
    public synchronized PrinterConnection getConnection(String printerName) {
        return connections.get(printerName);
    }

    /**
     * Opens a session with the backend chosen by BackendFactory. On success the session is
     * registered under the requested name and bound to that printer's ContextManager before
     * {@code listener.loggedIn} is called; otherwise {@code listener.loginFailed} is told why
     * (also when the backend cannot open the session).
     *
     * @param user the user to log in (null: the local user)
     */
    public void connect(LoginListener listener, String printerName, User user, boolean demoMode) {
        PrinterConnection connection;
        try {
            connection = BackendFactory.getInstance().createConnection(printerName, user, demoMode);
        } catch (LoginFailedException e) {
            loginFailed(listener, e.getReason());
            return;
        } catch (RuntimeException e) {
            Log.logError(this, "Cannot open a session with " + printerName, e);
            loginFailed(listener, new LoginFailedReason(LoginFailedReason.Reason.ConnectionFailed, printerName,
                    String.valueOf(e.getMessage()), LoginFailedReason.DetailedReason.Unknown));
            return;
        }
        if (!connection.isConnected()) {
            LoginFailedReason reason = connection.getLoginFailedReason();
            loginFailed(listener, reason != null ? reason : new LoginFailedReason(LoginFailedReason.Reason.Unknown,
                    printerName, "Login failed", LoginFailedReason.DetailedReason.Unknown));
            return;
        }
        ContextManager contextManager = PublisherContextManager.getInstance(printerName);
        contextManager.attachConnection(connection);
        contextManager.getLoginManager().setLoginListener(listener);
        synchronized (this) {
            connections.put(printerName, connection);
        }
        listener.loggedIn(new LoginEvent(connection, LoginEvent.Type.LoggedIn));
    }

    private static void loginFailed(LoginListener listener, LoginFailedReason reason) {
        listener.loginFailed(new LoginResult(reason, reason.getMessage()));
    }

    /** Closes the session of that name; the printer's ContextManager stays available. */
    public void disconnect(String printerName) {
        PrinterConnection connection;
        synchronized (this) {
            connection = connections.remove(printerName);
        }
        if (connection == null) {
            return;
        }
        connection.disconnect();
        ContextManager contextManager = PublisherContextManager.getInstance(printerName);
        contextManager.detachConnection();
        contextManager.getLoginManager().loggedOut(connection);
    }

    /** The names of the registered sessions, in connection order. */
    public synchronized List<String> getPrinterList() {
        return new ArrayList<>(connections.keySet());
    }
}
