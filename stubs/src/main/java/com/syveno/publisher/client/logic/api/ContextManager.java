// Stand-in for the missing printing SDK: everything the client keeps for one printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.preferences.UserPrinterPreferences;
import com.syveno.publisher.client.data.server.PublisherContext;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.UserSplitRules;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.hotfolder.PublisherHotFolderManager;
import com.syveno.publisher.client.logic.status.PrintersStatusesMonitor;
import com.syveno.publisher.client.logic.template.TemplateManagerFactory;

/**
 * One per printer name (see PublisherContextManager.getInstance(String)). It outlives the
 * printer's sessions: a session is attached at login and detached at disconnect.
 */
public class ContextManager {
    private final String printerName;
    private final PublisherContext publisherContext;
    private final JobCompositionManager jobCompositionManager;
    private final AssignmentManager assignmentManager;
    private final AutoBehaviorManager autoBehaviorManager;
    private final PrintManager printManager;
    private final LoginManager loginManager;
    private final StatusMonitor statusMonitor;
    private final StatusManager statusManager;
    private final HotFolderManager hotFolderManager;
    private final ProfileManager profileManager;
    private final AccountingManager accountingManager;
    private volatile PrinterConnection connection;
    private TemplateManager templateManager;
    private boolean templateManagerBuilt;

    public ContextManager(String printerName) {
        this.printerName = printerName;
        this.publisherContext = new PublisherContext(printerName);
        this.jobCompositionManager = new JobCompositionManager(this);
        this.assignmentManager = new AssignmentManager(this);
        this.autoBehaviorManager = new AutoBehaviorManager(this);
        this.printManager = new PrintManager(this);
        this.loginManager = new LoginManager(this);
        this.statusMonitor = new PrintersStatusesMonitor(this);
        this.statusManager = new StatusManager(this);
        this.hotFolderManager = new PublisherHotFolderManager(this);
        this.profileManager = new ProfileManager(this);
        this.accountingManager = new AccountingManager(this);
    }

    public String getPrinterName() {
        return printerName;
    }

    /** The open session, or null. */
    public PrinterConnection getConnection() {
        return connection;
    }

    /** Binds a new session; the template manager is then rebuilt from that printer. */
    public synchronized void attachConnection(PrinterConnection newConnection) {
        this.connection = newConnection;
        this.templateManager = null;
    }

    public synchronized void detachConnection() {
        this.connection = null;
    }

    /** The open session; fails when the printer is not connected. */
    public PrinterConnection requireConnection() {
        PrinterConnection current = connection;
        if (current == null) {
            throw new IllegalStateException("Printer not connected: " + printerName);
        }
        return current;
    }

    public ServerConfiguration getServerConfiguration() {
        return requireConnection().getServerConfiguration();
    }

    public PublisherContext getPublisherContext() {
        return publisherContext;
    }

    /** The same object as getPublisherContext().getPrinterPreferences(). */
    public UserPrinterPreferences getUserPrinterPreferences() {
        return publisherContext.getPrinterPreferences();
    }

    public UserSplitRules getUserSplitRules() {
        return publisherContext.getUserSplitRules();
    }

    /** Built from the printer on first use after each new session; a rebuild is told to PublisherContextManager's listeners. */
    public TemplateManager getTemplateManager() {
        TemplateManager manager;
        boolean rebuilt;
        synchronized (this) {
            if (templateManager != null) {
                return templateManager;
            }
            rebuilt = templateManagerBuilt;
            manager = TemplateManagerFactory.createTemplateManager(this);
            templateManager = manager;
            templateManagerBuilt = true;
        }
        if (rebuilt) {
            PublisherContextManager.firePropertyChange(TemplateManagerFactory.class.getName() + printerName, null, manager);
        }
        return manager;
    }

    /** The job specification a new job of this printer starts with. */
    JobSpecification newJobSpecification() {
        return requireConnection().createJobSpecification();
    }

    /** The driver of the connected printer: its model. */
    public String getPrinterDriverName() {
        return requireConnection().getPrinterModel();
    }

    /** The stand-in's backends reach only simulated printers, which are not of the IPF family. */
    public boolean isConnectedToIPFPrinter() {
        requireConnection();
        return false;
    }

    /** The stand-in's backends reach only simulated printers, which are not of the PLC family. */
    public boolean isConnectedToPlcPrinter() {
        requireConnection();
        return false;
    }

    /** Only IPF printers can be shiny IPF printers. */
    public boolean isPrinterShinyIpf() {
        return isConnectedToIPFPrinter();
    }

    public JobCompositionManager getJobCompositionManager() {
        return jobCompositionManager;
    }

    public AssignmentManager getAssignmentManager() {
        return assignmentManager;
    }

    public AutoBehaviorManager getAutoBehaviorManager() {
        return autoBehaviorManager;
    }

    public PrintManager getPrintManager() {
        return printManager;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public StatusMonitor getStatusMonitor() {
        return statusMonitor;
    }

    public StatusManager getStatusManager() {
        return statusManager;
    }

    public HotFolderManager getHotFolderManager() {
        return hotFolderManager;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public AccountingManager getAccountingManager() {
        return accountingManager;
    }
}
