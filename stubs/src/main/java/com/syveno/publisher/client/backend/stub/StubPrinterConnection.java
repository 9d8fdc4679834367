// Stand-in for the missing printing SDK: a session with a simulated printer.
package com.syveno.publisher.client.backend.stub;

import com.syveno.obis.lpr.LprPrintToFileMode;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.data.properties.PublisherProperty;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The simulated printer works on while connected: at each status reading every ink or toner with a
 * known level loses 1 percent (an empty one is replaced: 100), and every feeder that was loaded
 * when the printer was switched on loses 5 percent of its media, is empty at 0 and is loaded again
 * (100) at the next reading.
 */
public class StubPrinterConnection implements PrinterConnection {
    private static final String LPR_TRACE_FOLDER = "LprTraces";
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

    /** The simulated printer takes the request as sent; the LPR trace goes to the tmp path's LprTraces folder. */
    @Override
    public void print(PrintRequest request, List<byte[]> data) {
        String setting = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().getLprTraces();
        LprPrintToFileMode mode = setting == null ? LprPrintToFileMode.None : LprPrintToFileMode.valueOf(setting);
        if (mode == LprPrintToFileMode.None) {
            return;
        }
        String name = request.getJob().getId().toString();
        try {
            Path folder = Files.createDirectories(Path.of(PublisherProperty.ApplicationTmpPath.getValue(
                    System.getProperty("java.io.tmpdir")), LPR_TRACE_FOLDER));
            if (mode != LprPrintToFileMode.DataOnly) {
                Files.writeString(folder.resolve(name + ".ticket"), ticket(request, data));
            }
            if (mode != LprPrintToFileMode.TicketOnly) {
                List<byte[]> parts = new ArrayList<>(data);
                if (request.getBannerPage() != null) {
                    parts.add(0, request.getBannerPage());
                }
                for (int i = 0; i < parts.size(); i++) {
                    Files.write(folder.resolve(name + "-" + (i + 1) + ".data"), parts.get(i));
                }
            }
        } catch (IOException e) {
            Log.logError(this, "LPR trace of " + name + " not written", e);
        }
    }

    /** The job ticket: one "key=value" line per job setting, accounting value and document. */
    private String ticket(PrintRequest request, List<byte[]> data) {
        ComposedJob job = request.getJob();
        JobSpecification specification = job.getJobSpecification();
        StringBuilder ticket = new StringBuilder();
        ticket.append("printer=").append(printerName).append("\nmodel=").append(getPrinterModel())
                .append("\njob.id=").append(job.getId()).append("\njob.name=").append(job.getJobName())
                .append("\njob.owner=").append(request.getJobOwner().getName())
                .append("\njob.sets=").append(specification.getCopyCount())
                .append("\njob.collate=").append(specification.getCollate())
                .append("\njob.reverseOrder=").append(specification.getReverseOrder().getValue())
                .append("\njob.inbox=").append(job.getInboxName() == null ? "" : job.getInboxName())
                .append("\njob.banner=").append(request.getBannerPage() != null)
                .append("\njob.pages=").append(request.getNumberOfPages());
        request.getAccountingSettings().forEach((id, value) -> ticket.append("\naccounting.").append(id).append('=').append(value));
        List<ComposedDocument> documents = job.getComposedDocuments();
        for (int i = 0; i < documents.size(); i++) {
            ComposedDocument document = documents.get(i);
            String key = "\ndocument." + (i + 1);
            ticket.append(key).append(".name=").append(document.getName())
                    .append(key).append(".pages=").append(Math.max(1, document.getDocumentAttributes().getPageCount()))
                    .append(key).append(".copies=").append(document.getPrintSpecification() == null ? 1
                            : document.getPrintSpecification().getCopyCount())
                    .append(key).append(".bytes=").append(data.get(i).length);
        }
        return ticket.append('\n').toString();
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
