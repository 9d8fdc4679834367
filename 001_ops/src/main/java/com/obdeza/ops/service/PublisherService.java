package com.obdeza.ops.service;

import com.obdeza.ops.OldApplicationLogging;
import com.obdeza.ops.model.AdvancedSettingsModel;
import com.obdeza.ops.model.GeneralSettingsModel;
import com.obdeza.ops.persistence.AdvancedSettingsRepository;
import com.syveno.lombok.business.types.User;
import com.syveno.obis.lpr.LprPrintToFileMode;
import com.syveno.publisher.client.data.properties.PublisherProperty;
import com.syveno.publisher.client.data.properties.PublisherPropertyException;
import com.syveno.publisher.client.data.server.PublisherContext;
import com.syveno.publisher.client.logic.api.AssignmentManager;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.InterpretationManager;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.LoginManager;
import com.syveno.publisher.client.logic.api.PrintManager;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.api.StatusMonitor;
import com.syveno.publisher.client.logic.api.login.LoginListener;
import com.syveno.publisher.client.logic.api.persistence.PersistenceManagerException;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitorCollection;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.service.model.SettingsModel;
import com.syveno.util.service.DatalogicsService;
import com.syveno.util.service.PokerService;
import com.syveno.util.service.ServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * PublisherService class, that aims to provide methods for the set up of the Publisher API.
 *
 * @see AdvancedSettingsRepository
 **/
@Service
public class PublisherService {
    private static final Logger log = LoggerFactory.getLogger(PublisherService.class);
    /**
     * These static fields are set only by the constructor. The static init methods read them, so
     * they must not run before Spring has built this bean.
     */
    private static PrinterDiscoveryService printerDiscoveryService;
    private static UserPreferencesService userPreferencesService;
    private final AdvancedSettingsRepository advancedSettingsRepository;
    private static final String LPR_NONE = "None";
    private static final String LPR_TICKET = "TicketOnly";
    private static final String LPR_DATA = "DataOnly";
    private static final String LPR_TICKET_DATA = "TicketAndData";
    private static final String SUFFIX_TMP_PATH = ".oce3";
    private static final String OCE_PROXIMA_INPUT_FILE_PATH = "oce.proxima.inputfile.path";
    private static final String DEFAULT_INPUTFILE_DIRECTORY = "InputFileCache";
    private static final String DEFAULT_THUMBNAIL_FILE_DIRECTORY = "ThumbnailFileCache";
    private static final String OCE_PUBLISHER_THUMBNAIL_PATH = "oce.publisher.thumbnail.path";
    private static final String PROPERTIES_FILE_PREFIX_SELECT = "PublisherSelect";
    private static final String APP_TMP_PATHNAME_SUFFIX = "PublisherSelect";
    /**
     * Timer periods are in milliseconds, so the first refresh runs 200 ms after start and then
     * every 200 ms.
     */
    private static final int REFRESH_PERIOD = 200;

    @Autowired
    public PublisherService(PrinterDiscoveryService printerDiscoveryService, UserPreferencesService userPreferencesService, AdvancedSettingsRepository advancedSettingsRepository) {
        PublisherService.printerDiscoveryService = printerDiscoveryService;
        PublisherService.userPreferencesService = userPreferencesService;
        this.advancedSettingsRepository = advancedSettingsRepository;
    }


    /**
     * Get the existing PrinterConnection if exists for the given Printer.
     *
     * @param printer printer
     * @return PrinterConnection or null if there is no PrinterConnection for the given printer.
     */
    public PrinterConnection getExistingPrinterConnectionIfAny(String printer) {
        return PublisherContextManager.getConnectionManager().getConnection(printer);
    }

    /**
     * Try to connect to the given printer.
     *
     * @param printer  printer
     * @param listener login operation execution result listener
     * @return true if the login is started, or false if a connection to the printer already exists
     * @throws UnknownHostException
     */
    public boolean connectToPrinter(String printer, LoginListener listener) throws UnknownHostException {
        boolean result = true;
        // When a connection already exists, the listener is never passed on and false is returned.
        if (PublisherContextManager.getConnectionManager().getConnection(printer) == null) {
            PublisherContextManager.getConnectionManager().connect(listener, printer, null, userPreferencesService.isDemoMode());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Disconnect PrinterConnection from the App.
     *
     * @param printerName printerName
     * @return true if a connection was disconnected, false if there was none
     * @throws UnknownHostException
     */
    public boolean disconnectPrinter(String printerName) throws UnknownHostException {
        boolean result = true;
        // Disconnects only when a connection is registered under this exact name; otherwise false
        // is returned.
        if (PublisherContextManager.getConnectionManager().getConnection(printerName) != null) {
            PublisherContextManager.getConnectionManager().disconnect(printerName);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Get Publisher Settings.
     *
     * @param printerName printerName
     * @return SettingsModel
     */
    public static SettingsModel getSettingsModel(String printerName) {
        return new SettingsModel(printerName);
    }

    /**
     * Update HotFolder with the given parameters.
     *
     * @param printerName printerName
     * @param name        name
     * @param path        path
     * @param template    template name
     */
    public void setHotFolder(String printerName, String name, String path, String template) {
        PublisherContextManager.getInstance(printerName).getHotFolderManager().setHotFolder(name, path, template);
    }

    /**
     * Initializes the client publisher API.
     */
    public static void initPublisher() {
        // Both services are registered before anything else in start-up.
        ServiceManager.getInstance().add(PokerService.class.getCanonicalName());
        ServiceManager.getInstance().add(DatalogicsService.class.getCanonicalName());
        // Starts the refresh timer first. Its first tick can fire 200 ms later, whether or not the
        // remaining steps have finished.
        startStatusesTimer();

        // Runs before the settings steps so the system properties it sets are already in place for
        // them.
        initApplicationProperties();

        // A failure in either settings step is logged and swallowed, so start-up still reaches
        // logging init and printer discovery.
        try {
            initGeneralSettings();
        } catch (PersistenceManagerException e) {
            e.printStackTrace();
            log.error("initGeneralSettings on start: " + e.getMessage(), new PersistenceManagerException(e));
        }

        try {
            initAdvancedSettings();
        } catch (PublisherPropertyException e) {
            e.printStackTrace();
            log.error("initAdvancedSettings on start: " + e.getMessage(), new PublisherPropertyException(e));
        }

        OldApplicationLogging.init();

        // Discovery is prepared last, after all properties and settings have been applied.
        printerDiscoveryService.prepare();
    }

    /**
     * Initializes the application properties.
     */
    public static void initApplicationProperties() {
        try {
            // A failure here is logged at info level only, and start-up continues without an
            // exception.
            load(PROPERTIES_FILE_PREFIX_SELECT, APP_TMP_PATHNAME_SUFFIX);
        } catch (PublisherPropertyException e) {
            log.info("Failed to init application properties");
            log.info(e.getMessage());
        }
    }

    /**
     * Load the System properties according to the properties files which are
     * located at the root of the installation path.
     *
     * @param appTmpSuffix
     * @throws PublisherPropertyException
     */
    public static void load(final String propertiesFilePrefix, final String appTmpSuffix) throws PublisherPropertyException {
        // The default file names to be loaded
        String propertiesFile = propertiesFilePrefix + ".properties";// default
        // Files are loaded in array order into one Properties object, so a later file overrides an
        // earlier one. For example, a key in both PublisherSelect.properties and
        // PublisherSelect.developer.properties takes the developer value.
        String propertiesFileCustomer = propertiesFilePrefix + ".customer.properties";// customer
        String propertiesFileIntegrator = propertiesFilePrefix + ".integrator.properties";// integrator
        String propertiesFileDeveloper = propertiesFilePrefix + ".developer.properties";// developer

        final String[] propertiesFiles = {propertiesFile, propertiesFileCustomer, propertiesFileIntegrator, propertiesFileDeveloper};

        // If there is no installation pathname, create it with default value
        if (null == PublisherProperty.InstallationPathname.getValue(null)) {
            // When no installation path is set, it defaults to the process working directory. All
            // property files are resolved against it.
            System.setProperty(PublisherProperty.InstallationPathname.getKey(), System.getProperty("user.dir"));
            System.err.println("The installation pathname is not defined, the default value is used");
        }

        //get the installation pathname here so that the installation pathname
        //does not change from one installation property file to another
        String workingDir = PublisherProperty.InstallationPathname.getStringValue();

        // Try to load the files properties if any
        final Properties loadedProperties = new Properties();

        for (String file : propertiesFiles) {
            // For example, this resolves to <installation
            // path>/PublisherSelect.customer.properties.
            File propertyFile = new File(workingDir + File.separator + file);
            // A missing file is skipped silently. A read error is printed, and the remaining files
            // are still loaded.
            if (propertyFile.exists()) {
                FileInputStream propertiesInputStream = null;
                try {

                    propertiesInputStream = new java.io.FileInputStream(propertyFile);
                    try {
                        loadedProperties.load(propertiesInputStream);
                    } finally {
                        // Closes the stream even when load throws; the outer catch then reports
                        // the error.
                        propertiesInputStream.close();
                    }
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                }
            }
        }

        // Load set to properties
        for (Object objKey : loadedProperties.keySet()) {
            // Properties.load only produces String keys, so this cast holds.
            final String key = (String) objKey;
            // File values overwrite any system property of the same key, including ones given on
            // the command line.
            System.setProperty(key, loadedProperties.getProperty(key));
        }

        // Must run before the two cache steps, because they read the application tmp path it
        // defaults.
        initializeApplicationContextProperties(appTmpSuffix);
        defineInputFileCacheProperty();
        defineThumbnailFileCacheDirectoryProperty();

        // Advanced property set
        System.setProperty("oce.proxima.client.job.document.count.max", "1000");
    }

    /**
     * @param appTmpSuffix For application specific Tmp Path (the same than ApplicationTmpPath, but with a suffix {@code <select,... >}).
     * @throws PublisherPropertyException
     */
    private static void initializeApplicationContextProperties(final String appTmpSuffix) throws PublisherPropertyException {
        final String defaultInstallationPath = PublisherProperty.InstallationPathname.getStringValue();
        // The asserts only run when the JVM has assertions enabled.
        assert null != defaultInstallationPath;
        assert !defaultInstallationPath.isEmpty();

        // Each default below is applied only when the key is still unset, so values from the files
        // or the command line keep precedence.
        if (null == PublisherProperty.ApplicationLibPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationLibPath.getKey(), defaultInstallationPath);
        }

        if (null == PublisherProperty.ApplicationDataPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationDataPath.getKey(), defaultInstallationPath);
        }

        if (null == PublisherProperty.ApplicationUserPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationUserPath.getKey(), System.getProperty("user.home"));
        }

        if (null == PublisherProperty.ApplicationTmpPath.getValue(null)) {
            // Default = [Temp]/[SUFFIX_TMP_PATH]/[appTmpSuffix]
            String defaultTmpPathname = System.getProperty("java.io.tmpdir") + File.separator + SUFFIX_TMP_PATH + File.separator + appTmpSuffix;
            // For example, with java.io.tmpdir set to /tmp this becomes
            // /tmp/.oce3/PublisherSelect.
            System.setProperty(PublisherProperty.ApplicationTmpPath.getKey(), defaultTmpPathname);
        }

        if (null == PublisherProperty.ApplicationCurrentPath.getValue(null)) {
            // Default = [Temp]/.oce3
            String defaultCurrentPathname = System.getProperty("java.io.tmpdir") + File.separator + SUFFIX_TMP_PATH;
            // The current path is one level above the tmp path, for example /tmp/.oce3.
            System.setProperty(PublisherProperty.ApplicationCurrentPath.getKey(), defaultCurrentPathname);
        }
    }

    /**
     * Define the directory used for the Input File cache.
     *
     * @throws PublisherPropertyException
     */
    private static void defineInputFileCacheProperty() throws PublisherPropertyException {
        // Get the current directory
        String cacheDir = System.getProperty(OCE_PROXIMA_INPUT_FILE_PATH);

        if (null == cacheDir) {
            // Use the [Temp]/InputFileCache by default
            String tmpDir = PublisherProperty.ApplicationTmpPath.getStringValue();
            // Keeps a trailing separator, for example /tmp/.oce3/PublisherSelect/InputFileCache/.
            cacheDir = tmpDir + File.separator + DEFAULT_INPUTFILE_DIRECTORY + File.separator;
            System.setProperty(OCE_PROXIMA_INPUT_FILE_PATH, cacheDir);
        }
    }

    /**
     * Define the default directory used for the thumbnail file cache.
     *
     * @throws PublisherPropertyException
     */
    private static void defineThumbnailFileCacheDirectoryProperty() throws PublisherPropertyException {
        // Get the thumbnail directory
        String traceDir = System.getProperty(OCE_PUBLISHER_THUMBNAIL_PATH);

        if (null == traceDir) {
            // Use the [Temp]/ThumbnailFileCache by default
            String tmpDir = PublisherProperty.ApplicationTmpPath.getStringValue();
            // Same layout as the input cache, for example
            // /tmp/.oce3/PublisherSelect/ThumbnailFileCache/.
            traceDir = tmpDir + File.separator + DEFAULT_THUMBNAIL_FILE_DIRECTORY + File.separator;
            System.setProperty(OCE_PUBLISHER_THUMBNAIL_PATH, traceDir);
        }
    }

    /**
     * Stops all services.
     */
    public static void closeServices() {
        ServiceManager.getInstance().stopServices();
    }

    /**
     * Method that returns List which contains active and archive PrintRequestMonitor for the indicate printer.
     *
     * @param printerName the printer name
     * @return a list with all the PrintRequestMonitor (active and archive) for that printer
     */
    public static List<PrintRequestMonitor> getPrintRequestMonitorList(String printerName) {
        // Active monitors come first, then archived ones, all in a new list owned by the caller.
        List<PrintRequestMonitor> printRequestsList = new ArrayList<>();

        final PrintManager printManager = PublisherContextManager.getInstance(printerName).getPrintManager();

        final PrintRequestMonitorCollection activeMonitorCollection = printManager.getActivePrintRequestMonitors();
        activeMonitorCollection.forEach(printRequestsList::add);

        final PrintRequestMonitorCollection archivedMonitorCollection = printManager.getArchivedPrintRequestMonitors();
        archivedMonitorCollection.forEach(printRequestsList::add);

        return printRequestsList;
    }

    /**
     * Get the log in user name
     *
     * @param printerName the printer name
     * @return the log in user name
     */
    public String getUserName(String printerName) {
        PublisherContext publisherContext = PublisherContextManager.getInstance(printerName).getPublisherContext();
        User user = publisherContext.getClientUser();
        return user.getName();
    }

    /**
     * Initiates the general setting models.
     *
     * @throws PersistenceManagerException
     */
    public static void initGeneralSettings() throws PersistenceManagerException {
        GeneralSettingsModel generalSettingsModel = userPreferencesService.getGeneralSettingsModel();

        PublisherContextManager.getInstance().getPersistenceManager().setLocalUserPreferences(generalSettingsModel.isMultiPagePdfPreferences(), generalSettingsModel.isCleaningPreferencesHF(), generalSettingsModel.getMetricsUnit());
    }

    /**
     * Initiates the advanced setting models.
     *
     * @throws PublisherPropertyException
     */
    public static void initAdvancedSettings() throws PublisherPropertyException {
        AdvancedSettingsModel advancedSettingsModel = userPreferencesService.getAdvancedSettingsModel();

        //set ON or OFF tolerance property
        userPreferencesService.setAndConvert(advancedSettingsModel);
        // Is passed the model's tolerance margin, which the model has after the setAndConvert call
        // just above.
        UserPreferencesService.setToleranceProperty(advancedSettingsModel.getToleranceMargin());

        //Trace option
        String lprTraces = advancedSettingsModel.getLprTraces();
        // Maps display labels to enum names. Any other value is logged and passed on unchanged,
        // and a null value throws NullPointerException from the switch.
        switch (lprTraces) {
            case LPR_NONE:
                lprTraces = LprPrintToFileMode.None.name();
                break;
            case LPR_DATA:
                lprTraces = LprPrintToFileMode.DataOnly.name();
                break;
            case LPR_TICKET:
                lprTraces = LprPrintToFileMode.TicketOnly.name();
                break;
            case LPR_TICKET_DATA:
                lprTraces = LprPrintToFileMode.TicketAndData.name();
                break;
            default:
                log.error("LPR trace is not defined properly");
                break;
        }

        // Log level and size converted as saveAdvancedSettingsChanges stores them: a java.util.logging
        // level name and bytes.
        String logLevel = UserPreferencesService.DEBUG.equals(advancedSettingsModel.getLogLevel()) ? Level.ALL.getName() : Level.SEVERE.getName();
        // Receives the converted lprTraces, not the value read from the model.
        PublisherContextManager.getInstance().getPersistenceManager().setAdvancedSettingsPreferences(advancedSettingsModel.isPrintHPGL(), advancedSettingsModel.isAutomaticDetectionPrinters(), advancedSettingsModel.getHotFoldersFrequency(), advancedSettingsModel.isDisplayDomainName(), advancedSettingsModel.getToleranceMargin(), advancedSettingsModel.getPrinterInformationFrequency(), advancedSettingsModel.isAutomaticDetectionTimeOutVisibility(), advancedSettingsModel.getAutomaticDetectionTimeOut(), logLevel, advancedSettingsModel.getLogFileSize() * UserPreferencesService.KB, lprTraces);

        // The flag is read back after it has been stored and copied into a system property as
        // "true" or "false".
        boolean domainName = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().isDisplayDomainName();
        //long user authentication
        System.setProperty("com.syveno.publisher.client.EnableLongUserAuthentication", String.valueOf(domainName));
    }

    /**
     * start to regularly update the status on the printer (job, alert, printer status)
     */
    public static void startStatusesTimer() {
        // Uses a daemon thread, so this timer does not keep the JVM alive.
        Timer timer = new Timer("Refresher thread", true);
        // At a fixed rate, delayed ticks are followed by catch-up ticks fired in quick succession.
        timer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                // An uncaught exception would kill the Timer thread and cancel all later ticks.
                // Catching it keeps the refresh running.
                try {
                    onRefreshTic();
                } catch (Exception e) {
                    log.error(e.getMessage());
                }
            }
        }, REFRESH_PERIOD, REFRESH_PERIOD);
    }

    /**
     * Refresh all the information from the Publisher API
     *
     */
    private static synchronized void onRefreshTic() {
        // Only printers with a logged-in session are refreshed.
        List<String> loggedInPrinterNames = PublisherContextManager.getLoggedInPrinterNames();
        for (String printerName : loggedInPrinterNames) {
            ContextManager publisherContextManager = PublisherContextManager.getInstance(printerName);
            if (null != publisherContextManager) {
                JobCompositionManager jobCompositionManager = publisherContextManager.getJobCompositionManager();
                if (null == jobCompositionManager) {
                    return;
                }
                InterpretationManager interpretationManager = jobCompositionManager.getInterpretationManager();
                if (null == interpretationManager) {
                    return;
                }
                // Refreshes run in a fixed order: interpretation, assignment, print and login,
                // then the status monitor.
                interpretationManager.refreshStatuses();

                AssignmentManager assignmentManager = publisherContextManager.getAssignmentManager();
                if (null == assignmentManager) {
                    return;
                }
                assignmentManager.refreshStatuses();

                PrintManager printManager = publisherContextManager.getPrintManager();
                if (null == printManager) {
                    return;
                }
                printManager.refreshStatuses();

                LoginManager loginManager = publisherContextManager.getLoginManager();
                if (null == loginManager) {
                    return;
                }
                loginManager.refreshLoginStatus();

                // The status monitor is refreshed last, after login status has been refreshed.
                refreshStatusMonitor(publisherContextManager);
            }
        }
    }

    private static void refreshStatusMonitor(ContextManager publisherContextManager) {
        StatusMonitor statusMonitor = publisherContextManager.getStatusMonitor();
        // A missing status monitor is skipped without affecting the other refreshes.
        if (null != statusMonitor) {
            statusMonitor.refreshStatuses();
        }
    }
}
