// Stand-in for the missing printing SDK: follows the state of a printer's session.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.logic.api.login.LoginEvent;
import com.syveno.publisher.client.logic.api.login.LoginListener;

public class LoginManager {
    private final ContextManager contextManager;
    private volatile LoginListener loginListener;
    private volatile boolean lastConnected = true;

    LoginManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
        this.lastConnected = true;
    }

    void loggedOut(PrinterConnection connection) {
        LoginListener listener = loginListener;
        loginListener = null;
        if (listener != null) {
            listener.loggedOut(new LoginEvent(connection, LoginEvent.Type.LoggedOut));
        }
    }

    /** Tells the login listener when the session was lost or came back since the last call. */
    public void refreshLoginStatus() {
        PrinterConnection connection = contextManager.getConnection();
        LoginListener listener = loginListener;
        if (connection == null || listener == null) {
            return;
        }
        boolean connected = connection.isConnected();
        if (connected != lastConnected) {
            lastConnected = connected;
            LoginEvent event = new LoginEvent(connection, connected ? LoginEvent.Type.SessionRebuilt : LoginEvent.Type.SessionExpired);
            if (connected) {
                listener.loginSessionRebuilt(event);
            } else {
                listener.loginSessionExpired(event);
            }
        }
    }
}
