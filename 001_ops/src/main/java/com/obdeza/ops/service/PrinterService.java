/*
 * Connects users to printers and tears those connections down, keeping a snapshot of each printer
 * for each user and pushing every outcome to that user as a server-sent event. connectToPrinter
 * takes a one-permit semaphore for the printer. If a live connection already exists, it fills a
 * connected snapshot at once and frees the permit. Otherwise it stores a placeholder, starts a
 * login and keeps the permit held until ConnectionListener reports success or failure. On success,
 * processPrinterConnected sets up the user's job composition, caches and monitors, derives the
 * snapshot's flags and type, and broadcasts it. disconnectPrinter removes the user's data and
 * frees printer-wide resources only once no other user is connected.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.PrinterConnectionFailMessage;
import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.model.PrinterType;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.settings.DestinationService;
import com.obdeza.ops.service.settings.StampingHelper;
import com.obdeza.ops.utils.PersistencePreferencesException;
import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedDiscreteValueRange;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.login.LoginResult;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFolderPrinterPreferences;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;
import com.syveno.publisher.client.logic.api.login.LoginEvent;
import com.syveno.publisher.client.logic.api.login.LoginListener;
import com.syveno.publisher.client.logic.api.persistence.PersistenceManagerException;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrinterService {
    private static final Logger log = LoggerFactory.getLogger(PrinterService.class);

    /**
     * These are the media selection values that mark a printer as offering a roll or sheet feeder
     * choice. isMediaSourceSupported looks for either one in the first allowed range.
     */
    private static final String REQUESTED_ROLL_FEEDER_NUMBER = "RequestedRollFeederNumber";
    private static final String REQUESTED_SHEET_FEEDER_NUMBER = "RequestedSheetFeederNumber";

    /**
     * Holds one semaphore per printer name, created with a single permit on first use and never
     * removed in this class. At most one connect attempt per printer runs between acquire and
     * release.
     */
    private ConcurrentMap<String, Semaphore> semaphoreMap = new ConcurrentHashMap<>();

    private PrinterStatusService printerStatusService;
    private AllPrintersService allPrinters;
    private UserPrinterMappingService userPrinterMapping;
    private SSEService sseService;
    private PublisherService publisherService;
    private ContextManagerProvider contextManagerProvider;
    private DocumentsService documentsService;
    private SubmittedJobsService submittedJobsService;
    private DestinationService destinationService;
    private AccountingService accountingService;
    private UserPreferencesService userPreferencesService;
    private UndefinedResourcesService undefinedResourcesService;


    @Autowired
    public PrinterService(SSEService sseService,
                          AllPrintersService allPrinters,
                          UserPrinterMappingService userPrinterMapping,
                          PrinterStatusService printerStatusService,
                          DocumentsService documentsService,
                          PublisherService publisherService,
                          SubmittedJobsService submittedJobsService,
                          DestinationService destinationService,
                          AccountingService accountingService,
                          ContextManagerProvider contextManagerProvider,
                          UserPreferencesService userPreferencesService,
                          UndefinedResourcesService undefinedResourcesService) {
        this.sseService = sseService;
        this.allPrinters = allPrinters;
        this.userPrinterMapping = userPrinterMapping;
        this.printerStatusService = printerStatusService;
        this.publisherService = publisherService;
        this.contextManagerProvider = contextManagerProvider;
        this.documentsService = documentsService;
        this.submittedJobsService = submittedJobsService;
        this.destinationService = destinationService;
        this.accountingService = accountingService;
        this.userPreferencesService = userPreferencesService;
        this.undefinedResourcesService = undefinedResourcesService;
    }

    /**
     * Returns the user's snapshot for the printer. On a reused connection it is already filled in
     * and connected. On a new connection it is a placeholder with an empty model and connected
     * false, and the filled snapshot reaches the user later through the connected or failed event.
     */
    public PrinterSnapshot connectToPrinter(String userName, String printerName) throws UnknownHostException, InterruptedException, PersistenceManagerException {
        // The name returned by printerAlreadyExists replaces the argument and is used as the
        // semaphore key and in every later call.
        printerName = allPrinters.printerAlreadyExists(printerName);
        PrinterSnapshot ps = null;
        Semaphore semaphore = getSemaphore(printerName);
        try {
            // Blocks while another connect to the same printer still holds the permit.
            semaphore.acquire();

            PrinterConnection printerConnectionIfAny = publisherService.getExistingPrinterConnectionIfAny(printerName);
            // A connection that exists but is not connected takes the new-connection path, just as
            // a missing one does.
            if (printerConnectionIfAny != null && printerConnectionIfAny.isConnected()) {
                ps = new PrinterSnapshot(printerName, printerConnectionIfAny.getPrinterModel(), true, printerConnectionIfAny.isConnectedThroughHttps());
                userPrinterMapping.addPrinterForUser(userName, ps);
                prepareNewPrinterConnection(userName, ps.getPrinterName());
                // The new snapshot replaces the user's one, so it gets the same flags as at login.
                ps.setManualFeed(isPrinterManualFeed(printerName));
                ps.setBW(isPrinterBW(printerName));
                setPrinterType(ps);
                ps.setStampingVisible(StampingHelper.shouldShowStampingTile(printerName, contextManagerProvider));
                // The permit is released here, before the broadcast, because this path does not
                // wait for any login callback.
                semaphore.release();
                log.info("Reusing connection ...");
                sseService.broadcast(userName, SSEService.EVENT_PRINTER_CONNECTED, ps);
                return ps;
            } else {
                log.info("--- printer semaphore acquired first connection");
                // This is a placeholder with an empty model and not connected, until
                // ConnectionListener adds a connected snapshot after login.
                ps = new PrinterSnapshot(printerName, "", false);
                userPrinterMapping.addPrinterForUser(userName, ps);
                // Starts the login. The permit acquired above stays held on this path and is freed
                // by ConnectionListener in loggedIn or loginFailed.
                publisherService.connectToPrinter(printerName, new ConnectionListener(userName));
            }
        } catch (UnknownHostException | InterruptedException e) {
            log.error("error");
            log.info("--- printer semaphore release in error");
            semaphore.release();
            throw e;
        } catch (PersistenceManagerException e) {
            log.error("persistence printer preferences in the database:", e);
            semaphore.release();
            throw new PersistencePreferencesException(e);
        }
        log.info("Returning from connect function");

        return ps;
    }

    private Semaphore getSemaphore(String printerName) {
        // atomic, so concurrent connections to the same printer share one semaphore
        return semaphoreMap.computeIfAbsent(printerName, key -> new Semaphore(1));
    }

    /**
     * Runs after a successful login. It sets up the user's state on the printer, derives manual
     * feed, black-and-white, printer type and stamping visibility, broadcasts the connected
     * snapshot, and records the printer among all-time connected printers. A reused connection in
     * connectToPrinter runs the same steps except that record.
     */
    private void processPrinterConnected(String userName, final PrinterSnapshot printer) throws PersistenceManagerException {
        String printerName = printer.getPrinterName();
        prepareNewPrinterConnection(userName, printerName);
        printer.setManualFeed(isPrinterManualFeed(printerName));
        printer.setBW(isPrinterBW(printerName));
        setPrinterType(printer);
        printer.setStampingVisible(StampingHelper.shouldShowStampingTile(printer.getPrinterName(), contextManagerProvider));
        sseService.broadcast(userName, SSEService.EVENT_PRINTER_CONNECTED, printer);
        allPrinters.addPrinterToAllTimeConnectedPrinters(printer);
    }

    /**
     * Sets both the media-source-hidden flag and the printer type. IPF is checked before PLC, so a
     * printer reporting both becomes IPF. For example, an IPF printer flagged shiny gets IPF_SHINY
     * and keeps the hidden flag from isMediaSourceSupported, while a PLC printer has that flag
     * cleared afterwards.
     */
    private void setPrinterType(final PrinterSnapshot printer) {
        String printerName = printer.getPrinterName();
        printer.setMediaSourceHidden(!isMediaSourceSupported(printerName));
        PrinterType result;
        if (isPrinterIpf(printerName)) {
            result = isPrinterShinyIpf(printerName) ? PrinterType.IPF_SHINY : PrinterType.IPF;
        } else {
            if (isPrinterPlc(printerName)) {
                result = PrinterType.PLC;
                // PLC printers always show the media source
                printer.setMediaSourceHidden(false);
            } else {
                result = PrinterType.STANDARD;
            }
        }
        printer.setPrinterType(result);
    }

    private boolean isPrinterShinyIpf(String printerName) {
        return contextManagerProvider.getContextManager(printerName).isPrinterShinyIpf();
    }

    private void processPrinterConnectionFailed(String userName, PrinterConnectionFailMessage failMessage) {
        sseService.broadcast(userName, SSEService.EVENT_PRINTER_CONNECTION_FAILED, failMessage);
    }

    /**
     * Prepares what a connection needs, keyed by the user id: the printer's hot folder manager, a
     * job composition with document and job-name listeners, the undefined-resources error map, the
     * printer preferences, and the submitted-jobs cache and monitors.
     */
    private void prepareNewPrinterConnection(String id, String printerName) throws PersistenceManagerException {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        contextManager.getHotFolderManager().init(printerName);

        JobCompositionManager jobCompositionManager = contextManager.getJobCompositionManager();
        JobComposition jobComposition = jobCompositionManager.getJobComposition(id);

        // Only a user without a composition on this printer gets one. Connecting again keeps the
        // existing job and its listeners, which avoids registering them twice.
        if (jobComposition == null) {
            // init the job composition for the user
            jobCompositionManager.createJobComposition(id);
            jobComposition = jobCompositionManager.getJobComposition(id);
            jobComposition.addPropertyListener(documentsService.getJobListener(id));
            ComposedJob cj = jobComposition.getJob();
            // A new composition without a job gets the printer's default template and a fresh job,
            // whose queue reports changes to JobNameListener.
            if (cj == null) {
                Template defaultTemplate = contextManager.getTemplateManager().getDefaultTemplate();
                jobComposition.setTemplate(defaultTemplate);
                jobComposition.newJob();
                JobNameListener jobListener = new JobNameListener(jobComposition.getJob(), sseService, id, printerName);
                jobComposition.getJob().getCompositionQueue().addQueueListener(jobListener);
            }
        }

        undefinedResourcesService.addErrorHandlingMap(id, printerName);

        // get printer preferences
        userPreferencesService.getPrinterPreferences(printerName);

        submittedJobsService.getSubmittedJobsCache().initCacheOnConnection(printerName);
        submittedJobsService.initSubmittedJobsMonitors(printerName);

    }

    /**
     * Returns true only when the default submission queue's MediaSelection capability has at least
     * one allowed range and that first range's values include the roll or sheet feeder value. For
     * example, values containing RequestedSheetFeederNumber give true, and an empty allowed-range
     * array gives false.
     */
    public boolean isMediaSourceSupported(final String printerName) {
        ServerConfiguration serverConfiguration = contextManagerProvider.getContextManager(printerName).getServerConfiguration();
        Capability mediaSelection = serverConfiguration.getDefaultSubmissionQueue().getQueueCapabilities().getCapabilitiesManager().getCapability("MediaSelection");
        if (mediaSelection.getAllowedRanges().length > 0) {
            // Only the first allowed range is examined, and it is read as a discrete value range.
            ConstrainedDiscreteValueRange cdvr = (ConstrainedDiscreteValueRange) mediaSelection.getAllowedRanges()[0];
            List<String> values = new ArrayList<>(Arrays.asList(cdvr.getValues()));
            return values.contains(REQUESTED_ROLL_FEEDER_NUMBER) || values.contains(REQUESTED_SHEET_FEEDER_NUMBER);
        }
        return false;
    }

    private boolean isPrinterIpf(String printerName) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        return contextManager.isConnectedToIPFPrinter();
    }

    private boolean isPrinterPlc(String printerName) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        return contextManager.isConnectedToPlcPrinter();
    }

    /**
     * Read from the rendering profile of the template current at the time of the call.
     */
    private boolean isPrinterBW(String printerName) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        return contextManager.getTemplateManager().getCurrentTemplate().getPrintProfile().getRenderingProfile().isBWPrinter();
    }


    /**
     * Manual feed means the server media catalogue lists at least one manual cut sheet. An empty
     * list gives false.
     */
    private boolean isPrinterManualFeed(String printerName) {
        boolean result = false;
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();
        if (serverConfiguration.getServerMediaCatalogue().getManualCutSheets().length > 0) {
            result = true;
        }

        return result;
    }

    /**
     * Removes the user's snapshot. If that snapshot was connected, it also deletes the user's
     * documents, including those of submitted jobs, removes the user's job composition, and frees
     * printer-wide resources when nobody else is connected. The disconnected event is broadcast
     * even when the user had no snapshot, and the return is null in that case.
     */
    public PrinterSnapshot disconnectPrinter(String userName, String printerName) throws UnknownHostException {
        PrinterSnapshot printer = userPrinterMapping.removePrinterForUser(userName, printerName);
        if (printer != null && printer.isConnected()) {
            documentsService.deleteAllDocumentsFromSubmittedJobs(submittedJobsService.getAllJobFromCacheForPrinter(printerName), printerName, userName);
            documentsService.deleteAllDocuments(userName, printerName);
            contextManagerProvider.getContextManager(printerName).getJobCompositionManager().removeJobComposition(userName);
            // Counted after this user's snapshot has been removed. For example, if two users were
            // on the printer and one leaves, the count is 1 and the connection, status listener,
            // caches and hot folders stay in place.
            int nbOfOtherUsersWithSamePrinterConnected = userPrinterMapping.getUsersConnectedToPrinter(printerName).size();
            log.info("disconnectPrinter - nbOfOtherUsersWithSamePrinterConnected: " + printerName + " - " + nbOfOtherUsersWithSamePrinterConnected);
            if (nbOfOtherUsersWithSamePrinterConnected == 0) {
                printerStatusService.removeStatusMonitorListener(printerName);
                publisherService.disconnectPrinter(printerName);
                undefinedResourcesService.removeMapEntry(userName, printerName);
                submittedJobsService.getSubmittedJobsCache().removeCacheOnDisconnect(printerName);
                destinationService.removeSmartInboxListForPrinter(printerName);
                stopHotFolderThreadOnDisconnect(printerName);
            }
            // Marks the removed snapshot as disconnected before returning it to the caller.
            printer.setIsConnected(false);
        }
        sseService.broadcast(userName, SSEService.EVENT_PRINTER_DISCONNECTED, printerName);

        return printer;
    }

    // notifies every hot folder of the printer that it has been removed
    private static void stopHotFolderThreadOnDisconnect(String printerName) {
        // Reads the hot folder names from the printer's stored preferences and skips any name the
        // hot folder manager does not hold.
        List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = PublisherContextManager.getInstance(printerName).getUserPrinterPreferences().getHotFolderPreferences().getPrintersHotFolderPreferences();
        for (HotFolderPrinterPreferences hf : hotFolderPrinterPreferencesList) {
            HotFolderEntry hotFolder = PublisherContextManager.getInstance(printerName).getHotFolderManager().getHotFolder(hf.getHotFolderName());
            if (hotFolder != null) {
                hotFolder.hotFolderRemoved();
            }
        }
    }

    /**
     * Drops the printer from every user who has it but is not connected to it, sending each of
     * them a removed event. If any user is still connected, that user keeps the snapshot and the
     * printer also stays in the all-time connected list.
     */
    public void removePrinter(String printerName) {
        Iterator usersIter = userPrinterMapping.getConnectedUsers().iterator();
        boolean stillUsed = false;

        while (usersIter.hasNext()) {
            String userName = (String) usersIter.next();
            Optional<PrinterSnapshot> tmp = userPrinterMapping.findPrinterOnUser(userName, printerName);
            if (tmp.isPresent()) {
                if (!tmp.get().isConnected()) {
                    userPrinterMapping.removePrinterForUser(userName, printerName);
                    sseService.broadcast(userName, SSEService.EVENT_PRINTER_REMOVED, printerName);
                } else {
                    stillUsed = true;
                    log.error("removePrinter {} but still connections used by user {} ", printerName, userName);
                }
            }
        }

        if (!stillUsed) {
            allPrinters.removePrinterFromAllTimeConnectedPrinters(printerName);
        }
    }

    public void setHotFolder(String printerName, String name, String path, String template) {
        publisherService.setHotFolder(printerName, name, path, template);
    }

    /**
     * Null when the user has no snapshot for this printer.
     */
    public PrinterSnapshot getPrinterDetails(String userName, String printerName) {
        // A user unknown to the mapping gets null without a printer lookup.
        if (!userPrinterMapping.containsUser(userName)) {
            return null;
        }
        return userPrinterMapping.findPrinterOnUser(userName, printerName).orElse(null);
    }

    /**
     * Handles login callbacks for one connect attempt and is bound to the user who asked. loggedIn
     * and loginFailed free the printer's permit, which has been held since connectToPrinter.
     */
    private class ConnectionListener implements LoginListener {

        private String userName;

        public ConnectionListener(String userName) {
            this.userName = userName;
        }

        @Override
        public void loggedIn(LoginEvent loginEvent) {
            PrinterConnection printerConnection = loginEvent.getConnection();
            if (printerConnection != null) {
                // Builds a new connected snapshot from the live connection and adds it for the
                // user. The placeholder from connectToPrinter is not reused.
                final PrinterSnapshot printer = new PrinterSnapshot(printerConnection.getPrinterName(), printerConnection.getPrinterModel(), true, printerConnection.isConnectedThroughHttps());
                userPrinterMapping.addPrinterForUser(userName, printer);
                try {
                    processPrinterConnected(userName, printer);
                } catch (PersistenceManagerException e) {
                    log.error("persistence printer preferences in the database:", e);
                    // The permit is freed before rethrowing, so later connects to this printer are
                    // not left waiting.
                    releaseSemaphore(printerConnection.getPrinterName(), "--- printer semaphore release loggedIn in error");
                    throw new PersistencePreferencesException(e);
                }
                // Released only after setup and the connected broadcast, so another connect to the
                // same printer waits until this one is fully set up.
                releaseSemaphore(printerConnection.getPrinterName(), "--- printer semaphore release loggedIn ");
                //Now that there's a connection, we can start listening to the printer's status
                printerStatusService.addStatusMonitorListener(printer.getPrinterName());
            }
        }

        /**
         * Session events after login are only logged. They change no snapshot and touch no
         * semaphore.
         */
        @Override
        public void loggedOut(LoginEvent loginEvent) {
            log.warn("loggedOut:" + loginEvent);
        }

        @Override
        public void loginSessionExpired(LoginEvent loginEvent) {
            log.warn("loginSessionExpired:" + loginEvent);
        }

        @Override
        public void loginSessionRebuilt(LoginEvent loginEvent) {
            log.warn("loginSessionRebuilt:" + loginEvent);
        }

        @Override
        public void loginFailed(LoginResult loginResult) {
            log.info("loginResult: " + loginResult.getMessage() + " " + loginResult.getFailedReason().getPrinterName() + " " + loginResult.getFailedReason().name());
            String loginString = "loginFailed";
            processLoginFail(loginResult, loginString);
        }

        /**
         * Builds a failure message from the connection carried by a login event, sends it to the
         * user, and frees the printer's permit.
         */
        private void processEvent(LoginEvent loginEvent, String loginString) {

            String printerName = loginEvent.getConnection().getPrinterName();
            PrinterConnectionFailMessage failMessage = new PrinterConnectionFailMessage(printerName,
                    String.valueOf(loginEvent.getEventType()),
                    loginEvent.getConnection().getLoginFailedReason().getMessage(),
                    loginEvent.getConnection().getLoginFailedReason().getDetailedReason().name()
            );

            processPrinterConnectionFailed(userName, failMessage);
            releaseSemaphore(printerName, "--- printer semaphore release " + loginString);
        }

        /**
         * Turns a failed login into a message for the user and frees the printer's permit. A
         * missing detailed reason becomes an empty string, so name() is never called on null.
         */
        private void processLoginFail(LoginResult loginResult, String loginString) {

            PrinterConnectionFailMessage failMessage;
            if (loginResult.getFailedReason().getDetailedReason() != null) {
                failMessage = new PrinterConnectionFailMessage(loginResult.getFailedReason().getPrinterName(),
                        loginResult.getFailedReason().name(),
                        loginResult.getFailedReason().getMessage(),
                        loginResult.getFailedReason().getDetailedReason().name()
                );
            } else {
                failMessage = new PrinterConnectionFailMessage(loginResult.getFailedReason().getPrinterName(),
                        loginResult.getFailedReason().name(),
                        loginResult.getFailedReason().getMessage(),
                        ""
                );
            }

            processPrinterConnectionFailed(userName, failMessage);
            // Keyed by the printer name in the failure reason. If no semaphore exists under that
            // name, nothing is released.
            releaseSemaphore(loginResult.getFailedReason().getPrinterName(), "--- printer semaphore release " + loginString);
        }

        @Override
        public void switchedFromHttpsToHttp(final LoginEvent loginEvent) {
        }

    }

    /**
     * Looks up the printer's semaphore without creating one, so a name never passed through
     * connectToPrinter releases nothing.
     */
    private void releaseSemaphore(String loginEvent, String msg) {
        Semaphore semaphore = semaphoreMap.get(loginEvent);

        if (semaphore != null) {
            semaphore.release();
            log.info(msg);
        }
    }

}
