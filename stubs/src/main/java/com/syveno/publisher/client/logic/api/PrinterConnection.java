// Stand-in for the missing printing SDK: a session with one printer, opened by a backend.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.specification.JobSpecification;

import java.util.List;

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

    /** The job specification a new job of this printer starts with. */
    JobSpecification createJobSpecification();

    /** The accounting the printer asks for with each job; null when it asks for none. */
    AccountingConfiguration getAccountingConfiguration();

    /** The inks or toners as last read from the printer. */
    InkStatus[] getInkStatuses();

    /** The media feeders as last read from the printer. */
    FeederStatus[] getFeederStatuses();

    /** Reads the printer's inks and feeders again. */
    void readStatus();

    /**
     * Sends a print request with its documents' data (in job order) to the printer. Where the
     * advanced setting's LPR trace asks for it, the ticket and/or the data also go to files.
     */
    void print(PrintRequest request, List<byte[]> data);

    /** Closes the session. */
    void disconnect();
}
