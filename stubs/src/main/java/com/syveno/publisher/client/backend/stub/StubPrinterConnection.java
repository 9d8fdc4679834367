// Stand-in for the missing printing SDK: a session with a simulated printer.
package com.syveno.publisher.client.backend.stub;

import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.api.PrinterConnection;

/**
 * The simulated printer works on while connected: at each status reading every ink or toner with a
 * known level loses 1 percent (an empty one is replaced: 100), and every feeder that was loaded
 * when the printer was switched on loses 5 percent of its media, is empty at 0 and is loaded again
 * (100) at the next reading.
 */
public class StubPrinterConnection implements PrinterConnection {
    private static final int INK_USED_PER_READING = 1;
    private static final int MEDIA_USED_PER_READING = 5;

    private final String printerName;
    private final StubPrinterDescription description;
    private final ServerConfiguration serverConfiguration;
    private final AccountingConfiguration accountingConfiguration;
    private final InkStatus[] inks;
    private final StubFeederStatus[] feeders;
    private final boolean[] feederInUse;
    private volatile boolean connected = true;

    /** @param printerName the name the session was asked for */
    public StubPrinterConnection(String printerName, StubPrinterDescription description) {
        this.printerName = printerName;
        this.description = description;
        this.serverConfiguration = description.createServerConfiguration(printerName);
        this.accountingConfiguration = description.createAccountingConfiguration();
        this.inks = description.createInkStatuses();
        this.feeders = description.createFeederStatuses(serverConfiguration.getServerMediaCatalogue());
        this.feederInUse = new boolean[feeders.length];
        for (int i = 0; i < feeders.length; i++) {
            feederInUse[i] = feeders[i].level() > 0;
        }
    }

    @Override
    public String getPrinterName() {
        return printerName;
    }

    @Override
    public String getPrinterModel() {
        return description.getModel();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnectedThroughHttps() {
        return false;
    }

    @Override
    public LoginFailedReason getLoginFailedReason() {
        return null;
    }

    @Override
    public ServerConfiguration getServerConfiguration() {
        return serverConfiguration;
    }

    @Override
    public JobSpecification createJobSpecification() {
        return description.createJobSpecification(serverConfiguration.getDefaultSubmissionQueue().getQueueCapabilities());
    }

    @Override
    public AccountingConfiguration getAccountingConfiguration() {
        return accountingConfiguration;
    }

    @Override
    public synchronized InkStatus[] getInkStatuses() {
        return inks.clone();
    }

    @Override
    public synchronized FeederStatus[] getFeederStatuses() {
        return feeders.clone();
    }

    @Override
    public synchronized void readStatus() {
        for (int i = 0; i < inks.length; i++) {
            int level = inks[i].getLevel();
            if (level >= 0) {
                inks[i] = new InkStatus(inks[i].getInk(), level == 0 ? 100 : Math.max(0, level - INK_USED_PER_READING));
            }
        }
        for (int i = 0; i < feeders.length; i++) {
            if (feederInUse[i]) {
                int level = feeders[i].level();
                feeders[i] = feeders[i].withLevel(level == 0 ? 100 : Math.max(0, level - MEDIA_USED_PER_READING));
            }
        }
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
