// Stand-in for the missing printing SDK: a session with one printer, opened by a backend.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.data.server.ServerConfiguration;

public interface PrinterConnection {
    /** The name the connection was asked for (the key of every per-printer lookup). */
    String getPrinterName();

    String getPrinterModel();

    boolean isConnected();

    boolean isConnectedThroughHttps();

    /** Why the last login failed; null when it did not. */
    LoginFailedReason getLoginFailedReason();

    /** The printer's queues, capabilities and media. */
    ServerConfiguration getServerConfiguration();

    /** Closes the session. */
    void disconnect();
}
