// Stand-in for the missing printing SDK: a change of a printer session.
package com.syveno.publisher.client.logic.api.login;

import com.syveno.publisher.client.logic.api.PrinterConnection;

public class LoginEvent {
    public enum Type {
        LoggedIn, LoggedOut, SessionExpired, SessionRebuilt, SwitchedFromHttpsToHttp
    }

    private final PrinterConnection connection;
    private final Type eventType;

    public LoginEvent(PrinterConnection connection, Type eventType) {
        this.connection = connection;
        this.eventType = eventType;
    }

    public PrinterConnection getConnection() {
        return connection;
    }

    public Type getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return eventType + " " + (connection == null ? "" : connection.getPrinterName());
    }
}
