/*
 * Stores the general, advanced, first-print-message and per-printer preferences in repository
 * tables, and copies every change into the publisher library's in-memory preferences, JVM system
 * properties and connected clients. A settings table is read by taking the last row of findAll,
 * and a default row is saved when the table is empty. Getters load or seed a row, push it into the
 * publisher context and return a model. Updaters copy the incoming model onto the stored row, save
 * it, broadcast a server-sent event to each connected user and push the same values into the
 * context. For per-printer preferences, the printer's admin job specification and hot-folder
 * listeners are then refreshed from that context. The service also builds and deletes a zip of log
 * files for download.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.OpsApplication;
import com.obdeza.ops.model.AdvancedSettingsModel;
import com.obdeza.ops.model.AdvancedSettingsModelEntity;
import com.obdeza.ops.model.FirstPrintMessageEntity;
import com.obdeza.ops.model.GeneralSettingsModel;
import com.obdeza.ops.model.GeneralSettingsModelEntity;
import com.obdeza.ops.model.printerpreferences.AccountingForTX;
import com.obdeza.ops.model.printerpreferences.AccountingForTXModelEntity;
import com.obdeza.ops.model.printerpreferences.BannerPreferencesModelEntity;
import com.obdeza.ops.model.printerpreferences.HotFolder;
import com.obdeza.ops.model.printerpreferences.HotFolderModel;
import com.obdeza.ops.model.printerpreferences.HotFolderWarnings;
import com.obdeza.ops.model.printerpreferences.HotFoldersConfigurationModelEntity;
import com.obdeza.ops.model.printerpreferences.PrinterPreference;
import com.obdeza.ops.model.printerpreferences.PrinterPreferencesModelEntity;
import com.obdeza.ops.persistence.AdvancedSettingsRepository;
import com.obdeza.ops.persistence.FirstPrintMessageRepository;
import com.obdeza.ops.persistence.GeneralSettingsRepository;
import com.obdeza.ops.persistence.UserPrinterPreferencesRepository;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.obis.lpr.LprPrintToFileMode;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.preferences.AccountingForTXPreferences;
import com.syveno.publisher.client.data.preferences.AutomaticOrientationPerferences;
import com.syveno.publisher.client.data.preferences.BannerPreferences;
import com.syveno.publisher.client.data.preferences.PageOrderPreferences;
import com.syveno.publisher.client.data.preferences.UserPrinterPreferences;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFolderPrinterPreferences;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFoldersConfiguration;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;
import com.syveno.publisher.client.data.settings.Emulation;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.api.AdvancedSettingsPreferences;
import com.syveno.publisher.client.logic.api.HotFolderManager;
import com.syveno.publisher.client.logic.api.StatusManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.services.banner.BannerPageSize;
import com.syveno.util.zip.ZipCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring keeps one instance, so currentUnitValue carries the metrics unit from one call to the
 * next. The static contextManagerProvider is assigned by the constructor, so the static capability
 * helpers below only work once this bean has been built.
 */
@Service
public class UserPreferencesService {

    private static final Logger log = LoggerFactory.getLogger(UserPreferencesService.class);
    /**
     * One listener instance, built from the same SSE service and user mapping, is added to each
     * printer's hot folder manager by savePrinterPreferencesChanges.
     */
    private final HotFolderMonitorListener hotFolderMonitorListener;
    /**
     * Static but assigned from the instance constructor; isBannerSupported,
     * isIPFTXAccountingSupported and isAutomaticOrientationPreferencesSupported read it from
     * static context.
     */
    private static ContextManagerProvider contextManagerProvider;
    private final SSEService sseService;
    private final UserPrinterMappingService userPrinterMapping;
    private final GeneralSettingsRepository generalSettingsRepository;
    private final AdvancedSettingsRepository advancedSettingsRepository;
    private final UserPrinterPreferencesRepository printerPreferencesRepository;
    private final FirstPrintMessageRepository firstPrintMessageRepository;
    private final JobService jobService;
    public static final String INCH = "Inch";
    public static final String MILLIMETER = "Millimeter";
    /**
     * The model's "Normal" and "Debug" labels are stored in the advanced preferences as the
     * java.util.logging level names "SEVERE" and "ALL".
     */
    private static final String LOG_NORMAL = String.valueOf(Level.SEVERE);
    private static final String LOG_DEBUG = String.valueOf(Level.ALL);
    /**
     * UI labels for LPR tracing; saveAdvancedSettingsChanges maps each one to the matching
     * LprPrintToFileMode name, and any other label is only logged.
     */
    private static final String LPR_NONE = "None";
    private static final String LPR_TICKET = "TicketOnly";
    private static final String LPR_DATA = "DataOnly";
    private static final String LPR_TICKET_DATA = "TicketAndData";
    /**
     * Multiplier that turns the model's log file size into the value stored in the preferences:
     * the default 250 becomes 250000.
     */
    public static final int KB = 1000;

    /**
     * Directory that holds the new-style .log files; the exported logs.zip is also written here.
     */
    @Value("${ops.fs.log}")
    private String OPS_LOG_PATH;
    public static final String NORMAL = "Normal";
    public static final String DEBUG = "Debug";

    /**
     * Metrics unit last loaded or applied. updateGeneralSettingsTable compares it with the
     * incoming unit, and setAndConvert uses it as the unit to convert from. It stays null until
     * one of those methods runs.
     */
    private String currentUnitValue;

    /**
     * System property that receives the tolerance margin in internal units, written by
     * setToleranceProperty.
     */
    private static final String MEDIATHRESHOLD_KEY = "com.syveno.publisher.client.MediaThreshold";

    /**
     * Name and path of the default hot folder that is seeded only when a printer has no stored
     * preferences yet.
     */
    private static final String DEFAULT_HF_PATH = "c:/hotfolder";
    private static final String DEFAULT_HF_NAME = "Hot folder name";
    /**
     * Template key stored on the seeded default hot folder.
     */
    private static final String BUILT_IN_TEMPLATE_NAME = "@DEFAULT_NAME_KEY@";


    /**
     * Spring injects the collaborators. Assigning the static contextManagerProvider here makes it
     * visible to the static helpers, and the hot folder listener is created once and shared by all
     * printers.
     */
    public UserPreferencesService(ContextManagerProvider contextManagerProvider, SSEService sseService, GeneralSettingsRepository generalSettingsRepository, UserPrinterMappingService userPrinterMapping,
                                  AdvancedSettingsRepository advancedSettingsRepository, UserPrinterPreferencesRepository printerPreferencesRepository, FirstPrintMessageRepository firstPrintMessageRepository
    , JobService jobService) {
        this.contextManagerProvider = contextManagerProvider;
        this.sseService = sseService;
        this.generalSettingsRepository = generalSettingsRepository;
        this.userPrinterMapping = userPrinterMapping;
        this.advancedSettingsRepository = advancedSettingsRepository;
        this.printerPreferencesRepository = printerPreferencesRepository;
        this.firstPrintMessageRepository = firstPrintMessageRepository;
        this.jobService = jobService;
        hotFolderMonitorListener = new HotFolderMonitorListener(sseService, userPrinterMapping);
    }

    /**
     * Returns the stored general settings, or seeds and saves defaults (multi-page PDF off,
     * hot-folder cleaning on, inches, the installer user as job owner). In both cases the values
     * are pushed into the publisher preferences, and currentUnitValue is set so a later unit
     * change can be detected.
     */
    public GeneralSettingsModel getGeneralSettingsModel() {
        GeneralSettingsModel generalSettingsModel;
        List<GeneralSettingsModelEntity> settingsRepositoryAll = generalSettingsRepository.findAll();
        if (!settingsRepositoryAll.isEmpty()) {
            // The table is treated as holding a single settings row; if several exist, the last
            // one findAll returns wins.
            GeneralSettingsModelEntity prt = settingsRepositoryAll.get(settingsRepositoryAll.size() - 1);
            generalSettingsModel = new GeneralSettingsModel(prt.isMultiPagePdfPreferences(), prt.isCleaningPreferencesHF(), prt.getMetricsUnit(), prt.getJobOwner());
        } else {
            // The model and the entity are built from the same literals and must be kept in step,
            // or the first response would differ from what is saved.
            generalSettingsModel = new GeneralSettingsModel(false, true, INCH, OpsApplication.getInstallerArgumentUserName());
            GeneralSettingsModelEntity prt = new GeneralSettingsModelEntity(false, true, INCH, OpsApplication.getInstallerArgumentUserName());
            generalSettingsRepository.save(prt);
        }
        // Runs on every read, not only after changes, so the publisher preferences match the
        // database after a restart.
        saveGeneralSettingsChanges(generalSettingsModel);
        currentUnitValue = generalSettingsModel.getMetricsUnit();
        return generalSettingsModel;
    }

    /**
     * Returns the flag row, creating and saving one with message true the first time, so later
     * calls and updateFirstPrintMessage find a row.
     */
    public FirstPrintMessageEntity getFirstPrintMessage() {
        FirstPrintMessageEntity prt;
        List<FirstPrintMessageEntity> firstEntityAll = firstPrintMessageRepository.findAll();
        if (firstEntityAll.isEmpty()) {
            prt = new FirstPrintMessageEntity(true);
            firstPrintMessageRepository.save(prt);
        } else {
            prt = firstEntityAll.get(firstEntityAll.size() - 1);
        }
        return prt;
    }

    @Transactional(isolation = Isolation.SERIALIZABLE)
    public void updateFirstPrintMessage(boolean message) {
        List<FirstPrintMessageEntity> firstEntityAll = firstPrintMessageRepository.findAll();
        if (!firstEntityAll.isEmpty()) {
            FirstPrintMessageEntity prt = firstEntityAll.get(firstEntityAll.size() - 1);
            prt.setMessage(message);
            firstPrintMessageRepository.save(prt);
        } else {
            log.error("the table first message is empty!");
        }
    }

    /**
     * Thin entry point; all the work is in updateGeneralSettingsTable.
     */
    public void updateGeneralSettings(GeneralSettingsModel updateGeneralSettingsModel) {
        updateGeneralSettingsTable(updateGeneralSettingsModel);
    }

    @Transactional(isolation = Isolation.SERIALIZABLE)
    public void updateGeneralSettingsTable(GeneralSettingsModel updateGeneralSettingsModel) {
        List<GeneralSettingsModelEntity> settingsRepositoryAll = generalSettingsRepository.findAll();
        if (!settingsRepositoryAll.isEmpty()) {
            GeneralSettingsModelEntity prt = settingsRepositoryAll.get(settingsRepositoryAll.size() - 1);
            prt.setCleaningPreferencesHF(updateGeneralSettingsModel.isCleaningPreferencesHF());
            prt.setMultiPagePdfPreferences(updateGeneralSettingsModel.isMultiPagePdfPreferences());
            prt.setMetricsUnit(updateGeneralSettingsModel.getMetricsUnit());
            prt.setJobOwner(updateGeneralSettingsModel.getJobOwner());
            generalSettingsRepository.save(prt);
            // Clients are notified before the publisher preferences are updated; both only happen
            // when a stored row exists.
            sendUpdateGeneralSettingsEvent(updateGeneralSettingsModel);
            // This must run before the unit check below: setAndConvert reads the target unit from
            // the publisher preferences, so they must already hold the new unit.
            saveGeneralSettingsChanges(updateGeneralSettingsModel);
        } else {
            log.error("the table general-settings is empty !");
        }
        // currentUnitValue still holds the old unit here. Example: switching from Inch to
        // Millimeter triggers a conversion, while saving Inch again only logs. If the table was
        // empty, the publisher preferences were not updated, so setAndConvert compares against the
        // unit they already held.
        if (!Objects.equals(currentUnitValue, updateGeneralSettingsModel.getMetricsUnit())) {
            // getAdvancedSettingsModel also re-applies the stored advanced settings, including the
            // backend switch, before the margin is converted.
            setAndConvert(getAdvancedSettingsModel());
        } else {
            log.info("no conversion of the metricsUnit needed");
        }
        // Recorded after the conversion, because setAndConvert needs the old value as its source
        // unit.
        currentUnitValue = updateGeneralSettingsModel.getMetricsUnit();
    }

    /**
     * Sends the updated model to each connected user as a general-settings-changed event.
     */
    private void sendUpdateGeneralSettingsEvent(GeneralSettingsModel updateGeneralSettingsModel) {
        userPrinterMapping.getConnectedUsers()
                .forEach(userName -> sseService.broadcast(userName, SSEService.EVENT_GENERAL_SETTINGS_CHANGED, updateGeneralSettingsModel));
    }

    /**
     * Copies the four general settings into the publisher user preferences, which the publisher
     * library reads directly.
     */
    private void saveGeneralSettingsChanges(GeneralSettingsModel updateGeneralSettingsModel) {
        //save in other form again
        PublisherContextManager.getUserPreferences().getMultipagePdfPreferences().setKeepMultipagePdfAsSingleFile(updateGeneralSettingsModel.isMultiPagePdfPreferences());
        PublisherContextManager.getUserPreferences().getHotFolderPreferences().setForceHotFolderCleaning(updateGeneralSettingsModel.isCleaningPreferencesHF());
        PublisherContextManager.getUserPreferences().setMetricsUnit(updateGeneralSettingsModel.getMetricsUnit());
        PublisherContextManager.getUserPreferences().setJobOwner(updateGeneralSettingsModel.getJobOwner());
    }

    /**
     * Returns the stored advanced settings, or seeds and saves defaults. It always re-applies demo
     * or release mode and copies the values into the advanced preferences and the tolerance system
     * property, so each call can reset the backend factory.
     */
    public AdvancedSettingsModel getAdvancedSettingsModel() {
        AdvancedSettingsModel advancedSettingsModel;
        List<AdvancedSettingsModelEntity> advancedSettingsRepositoryAll = advancedSettingsRepository.findAll();
        if (!advancedSettingsRepositoryAll.isEmpty()) {
            AdvancedSettingsModelEntity prt = advancedSettingsRepositoryAll.get(advancedSettingsRepositoryAll.size() - 1);
            advancedSettingsModel = new AdvancedSettingsModel(prt.isPrintHPGL(), prt.isAutomaticDetectionPrinters(), prt.getHotFoldersFrequency(), prt.isDisplayDomainName(),
                    prt.getToleranceMargin(), prt.getPrinterInformationFrequency(), prt.isAutomaticDetectionTimeOutVisibility(),
                    prt.getAutomaticDetectionTimeOut(), prt.getLogLevel(), prt.getLogFileSize(), prt.getLprTraces(), prt.isDemoMode());
        } else {
            // The default tolerance is produced through getInchValue, whatever metrics unit is in
            // effect. The model and entity literals below must match.
            advancedSettingsModel = new AdvancedSettingsModel(true, true, 1, true, TranslationUtilities.getInchValue(14173).floatValue(), 10,
                    false, 60, NORMAL, 250, LPR_NONE, false);
            AdvancedSettingsModelEntity prt = new AdvancedSettingsModelEntity(true, true, 1, true, TranslationUtilities.getInchValue(14173).floatValue(), 10,
                    false, 60, NORMAL, 250, LPR_NONE, false);
            advancedSettingsRepository.save(prt);
        }
        // Applied before the preferences are copied, so the backend and run-mode properties match
        // the stored demo flag.
        switchToDemoOrRelease(advancedSettingsModel.isDemoMode());
        saveAdvancedSettingsChanges(advancedSettingsModel);
        return advancedSettingsModel;
    }

    /**
     * Demo mode selects the stub backend and stub print service factories with the Demonstrator
     * run mode; otherwise the common backend and the axis print service are used with the Release
     * run mode.
     */
    public void switchToDemoOrRelease(boolean isDemoMode) {
        if (isDemoMode) {
            setBackend(BACKEND_FACTORY, BACKEND_FACTORY_STUB, PRINT_SERVICE_FACTORY, PRINT_SERVICE_FACTORY_STUB, RUN_MODE_DEMONSTRATOR);
            System.setProperty(PUBLISHER_RUN_MODE, RUN_MODE_DEMONSTRATOR);
        } else {
            setBackend(BACKEND_FACTORY, BACKEND_FACTORY_COMMON, PRINT_SERVICE_FACTORY, PRINT_SERVICE_FACTORY_AXIS, RUN_MODE_RELEASE);
            System.setProperty(PUBLISHER_RUN_MODE, RUN_MODE_RELEASE);
        }
    }

    /**
     * Thin entry point; setAndConvert also reaches updateAdvancedSettingsTable through it after
     * converting the margin.
     */
    public void updateAdvancedSettings(AdvancedSettingsModel advancedSettingsModel) {
        updateAdvancedSettingsTable(advancedSettingsModel);
    }

    @Transactional(isolation = Isolation.SERIALIZABLE)
    public void updateAdvancedSettingsTable(AdvancedSettingsModel advancedSettingsModel) {
        List<AdvancedSettingsModelEntity> advancedSettingsRepositoryAll = advancedSettingsRepository.findAll();
        if (!advancedSettingsRepositoryAll.isEmpty()) {
            AdvancedSettingsModelEntity prt = advancedSettingsRepositoryAll.get(advancedSettingsRepositoryAll.size() - 1);
            prt.setPrintHPGL(advancedSettingsModel.isPrintHPGL());
            prt.setAutomaticDetectionPrinters(advancedSettingsModel.isAutomaticDetectionPrinters());
            prt.setHotFoldersFrequency(advancedSettingsModel.getHotFoldersFrequency());
            prt.setDisplayDomainName(advancedSettingsModel.isDisplayDomainName());
            prt.setToleranceMargin(advancedSettingsModel.getToleranceMargin());
            prt.setPrinterInformationFrequency(advancedSettingsModel.getPrinterInformationFrequency());
            prt.setAutomaticDetectionTimeOutVisibility(advancedSettingsModel.isAutomaticDetectionTimeOutVisibility());
            prt.setAutomaticDetectionTimeOut(advancedSettingsModel.getAutomaticDetectionTimeOut());
            prt.setLogLevel(advancedSettingsModel.getLogLevel());
            prt.setLogFileSize(advancedSettingsModel.getLogFileSize());
            prt.setLprTraces(advancedSettingsModel.getLprTraces());
            prt.setDemoMode(advancedSettingsModel.isDemoMode());
            advancedSettingsRepository.save(prt);
            sendUpdateAdvancedSettingsEvent(advancedSettingsModel);
            saveAdvancedSettingsChanges(advancedSettingsModel);
        } else {
            log.error("the table advanced-settings is empty !");
        }
        // Runs even when the table is empty, so the backend follows the incoming demo flag whether
        // or not it was saved.
        switchToDemoOrRelease(advancedSettingsModel.isDemoMode());
        // Reads the value back from the preferences rather than the model. On an empty table those
        // preferences were not updated, so the property keeps the earlier display-domain-name
        // value.
        boolean domainName = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().isDisplayDomainName();
        System.setProperty("com.syveno.publisher.client.EnableLongUserAuthentication", String.valueOf(domainName));
    }

    /**
     * Property names and class names written as system properties by setBackend; BackendFactory is
     * reset afterwards so the new classes take effect.
     */
    public static final String BACKEND_FACTORY = "com.syveno.publisher.client.BackendFactory";
    public static final String BACKEND_FACTORY_STUB = "com.syveno.publisher.client.backend.stub.StubBackendFactory";
    public static final String BACKEND_FACTORY_COMMON = "com.syveno.publisher.client.backend.common.CommonBackendFactory";
    public static final String PRINT_SERVICE_FACTORY = "com.syveno.obis.client.PrintServiceFactory";
    public static final String PRINT_SERVICE_FACTORY_STUB = "com.syveno.obis.client.stub.StubPrintServiceFactory";
    public static final String PRINT_SERVICE_FACTORY_AXIS = "com.syveno.obis.axis.proxy.AxisPrintServiceFactory";
    protected static final String RUN_MODE_RELEASE = "Release";
    protected static final String RUN_MODE_DEMONSTRATOR = "Demonstrator";
    protected static final String PUBLISHER_RUN_MODE = "com.syveno.publisher.client.RunMode";

    /**
     * The run mode is set first and the two factory class names next. resetInstance comes last so
     * the next BackendFactory instance is built from the properties just written.
     */
    private void setBackend(String backendProperty, String backendValue, String printServiceProperty, String printServiceValue,
                            String runModeValue) {
        System.setProperty(PUBLISHER_RUN_MODE, runModeValue);
        System.setProperty(backendProperty, backendValue);
        System.setProperty(printServiceProperty, printServiceValue);
        BackendFactory.resetInstance();
    }

    /**
     * Sends the updated model to each connected user as an advanced-settings-changed event.
     */
    private void sendUpdateAdvancedSettingsEvent(AdvancedSettingsModel advancedSettingsModel) {
        userPrinterMapping.getConnectedUsers()
                .forEach(userName -> sseService.broadcast(userName, SSEService.EVENT_ADVANCED_SETTINGS_CHANGED, advancedSettingsModel));
    }

    /**
     * Translates the model's labels into the values the advanced preferences expect, copies the
     * other fields, scales the log file size by KB and refreshes the tolerance system property.
     */
    private void saveAdvancedSettingsChanges(AdvancedSettingsModel updateAdvancedSettingsModel) {
        //save in other form again
        AdvancedSettingsPreferences advancedSettingsPreferences = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences();
        // A log level other than "Normal" or "Debug" leaves the stored level unchanged; no error
        // is logged for it.
        if (Objects.equals(updateAdvancedSettingsModel.getLogLevel(), NORMAL)) {
            advancedSettingsPreferences.setLogLevel(LOG_NORMAL);
        } else if (Objects.equals(updateAdvancedSettingsModel.getLogLevel(), DEBUG)) {
            advancedSettingsPreferences.setLogLevel(LOG_DEBUG);
        }
        // A switch on a String throws NullPointerException if getLprTraces returns null; an
        // unknown label is only logged and the previous trace mode stays.
        switch (updateAdvancedSettingsModel.getLprTraces()) {
            case LPR_NONE:
                advancedSettingsPreferences.setLprTraces(LprPrintToFileMode.None.name());
                break;
            case LPR_DATA:
                advancedSettingsPreferences.setLprTraces(LprPrintToFileMode.DataOnly.name());
                break;
            case LPR_TICKET:
                advancedSettingsPreferences.setLprTraces(LprPrintToFileMode.TicketOnly.name());
                break;
            case LPR_TICKET_DATA:
                advancedSettingsPreferences.setLprTraces(LprPrintToFileMode.TicketAndData.name());
                break;
            default:
                log.error("LPR trace is not defined properly");
                break;
        }

        advancedSettingsPreferences.setPrintHPGL(updateAdvancedSettingsModel.isPrintHPGL());
        advancedSettingsPreferences.setAutomaticDetectionPrinters(updateAdvancedSettingsModel.isAutomaticDetectionPrinters());
        advancedSettingsPreferences.setHotFoldersFrequency(updateAdvancedSettingsModel.getHotFoldersFrequency());
        advancedSettingsPreferences.setDisplayDomainName(updateAdvancedSettingsModel.isDisplayDomainName());
        advancedSettingsPreferences.setToleranceMargin(updateAdvancedSettingsModel.getToleranceMargin());
        advancedSettingsPreferences.setPrinterInformationFrequency(updateAdvancedSettingsModel.getPrinterInformationFrequency());
        advancedSettingsPreferences.setAutomaticDetectionTimeOutVisibility(updateAdvancedSettingsModel.isAutomaticDetectionTimeOutVisibility());
        advancedSettingsPreferences.setAutomaticDetectionTimeOut(updateAdvancedSettingsModel.getAutomaticDetectionTimeOut());
        // Example: a model size of 250 is stored as 250 * 1000 = 250000.
        advancedSettingsPreferences.setLogFileSize(updateAdvancedSettingsModel.getLogFileSize() * KB);
        // Uses the unit already in the publisher preferences. During a unit change this first
        // writes the unconverted margin, and the later update with the converted margin overwrites
        // it.
        setToleranceProperty(updateAdvancedSettingsModel.getToleranceMargin());
    }


    /**
     * Converts the tolerance margin from currentUnitValue (the old unit) into internal units, then
     * into the unit now held in the publisher preferences, and saves the result through
     * updateAdvancedSettings. Nothing is saved when the two units are equal.
     */
    public void setAndConvert(AdvancedSettingsModel advancedSettingsModel) {
        String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
        double toleranceMargin = advancedSettingsModel.getToleranceMargin();
        // Computed before the check, so the internal value always comes from the old unit.
        double convertedToleranceMargin = getConvertedNumber(toleranceMargin, currentUnitValue);

        // Guards against a call where the publisher preferences were not switched to a new unit.
        if (Objects.equals(currentUnitValue, metricsUnit)) {
            log.info("no conversion of the metricsUnit needed");
        } else {
            // For millimeters the result is truncated with intValue: a converted margin of 3.7 is
            // stored as 3. The inch branch keeps the fraction as a float.
            if (Objects.equals(metricsUnit, MILLIMETER)) {
                advancedSettingsModel.setToleranceMargin(TranslationUtilities.getMillimeterValue((int) convertedToleranceMargin)
                        .intValue());
            } else {
                advancedSettingsModel.setToleranceMargin(TranslationUtilities.getInchValue((int) convertedToleranceMargin).floatValue());
            }
            // Saves the converted margin, broadcasts it and re-applies the advanced settings,
            // including the tolerance property in the new unit.
            updateAdvancedSettings(advancedSettingsModel);
        }
    }

    /**
     * Any unit other than MILLIMETER, including null, is treated as inches. The two numeric
     * arguments are passed unchanged to the TranslationUtilities conversion.
     */
    public int getConvertedNumber(double toleranceMargin, String metricsUnit) {
        //convert the tolerance margin to internal units based on the metricsUnit
        if (Objects.equals(metricsUnit, MILLIMETER)) {
            return TranslationUtilities.getUnitValueFromMillimeterValue(toleranceMargin, 2835, 283465);
        } else {
            return TranslationUtilities.getUnitValueFromInchValue(toleranceMargin, 2835, 283465);
        }
    }

    /**
     * Rebuilds logs.zip in OPS_LOG_PATH from the old-style log tree and the new .log files, then
     * returns it as a URL resource. IO failures are logged rather than thrown, so the returned
     * file may be empty or partly written.
     */
    public Resource exportLogs() throws MalformedURLException {
        // Same path as deleteExportedLogs; the two must stay in step.
        File destinationFile = new File(OPS_LOG_PATH + File.separator + "logs" + ".zip");
        try {
            // Any earlier export is removed first so each call starts a fresh archive.
            if (destinationFile.exists()) {
                destinationFile.delete();
            }
            destinationFile.createNewFile();
            try (OutputStream zipOutputStream = Files.newOutputStream(destinationFile.toPath())) {
                // The archive is written through this stream; the try-with-resources closes the
                // stream even if the ZipCreator is not closed.
                ZipCreator zipCreator = new ZipCreator(zipOutputStream, 5, null);

                // Old logs logic
                File logDirectoryOldLogs = new File(System.getProperty("oce.proxima.log.path"));
                // New logs logic
                File logPathNewLogs = new File(OPS_LOG_PATH);
                // Old logs are added before new ones; if the old pass throws, the new logs are
                // skipped and the error is only logged. The system property above must be set,
                // because new File(null) throws NullPointerException and no catch below handles
                // it.
                try {
                    addToArchiveOldOpsLogs(zipCreator, logDirectoryOldLogs, logDirectoryOldLogs);
                    addToArchiveNewLogs(zipCreator, logPathNewLogs, logPathNewLogs);
                    zipCreator.close();
                } catch (FileNotFoundException e) {
                    log.error("Unable to open log files for read {{}} {{}}", e, this);
                } catch (IOException e) {
                    log.error("Unable write in the created zip file {{}} {{}}", e, this);
                } catch (InterruptedException e) {
                    log.error("Unable to add a new entry in the export zip {{}} {{}}", e, this);
                }
            }
        } catch (IOException e) {
            log.error("Unable to create the zip file {{}} {{}}", e, this);
        }
        // Returned even after a logged failure, pointing at whatever file exists at that path.
        return new UrlResource(destinationFile.toURI());
    }

    /**
     * Recurses into subdirectories and skips .lck lock files. Entry names drop the root path plus
     * a separator: root C:\logs and file C:\logs\sub\a.log give the entry sub\a.log. listFiles
     * returns null when the path is not a readable directory, and requireNonNull then throws.
     */
    private void addToArchiveOldOpsLogs(final ZipCreator zipCreator, final File logDirectory, File currentDirectory) throws IOException, InterruptedException {
        for (File f : Objects.requireNonNull(currentDirectory.listFiles())) {
            if (f.isDirectory()) {
                addToArchiveOldOpsLogs(zipCreator, logDirectory, f);
            } else {
                if (!f.getName().endsWith(".lck")) {
                    FileInputStream input = new FileInputStream(f);
                    log.info("add to zip:" + f.getAbsolutePath());
                    zipCreator.addEntry(f.getAbsolutePath().replace(logDirectory.getAbsolutePath() + File.separator, ""), input);
                    input.close();
                }
            }
        }
    }

    /**
     * Adds only files ending in .log directly inside the new log directory, without recursion. The
     * archive itself ends in .zip, so it is never added to itself. Entry names are made relative
     * to the directory in the same way as the old logs.
     */
    private void addToArchiveNewLogs(final ZipCreator zipCreator, final File logDirectory, File currentDirectory) throws IOException, InterruptedException {
        for (File f : Objects.requireNonNull(currentDirectory.listFiles())) {
            // Anything not named *.log, including subdirectories, is skipped.
            if (f.getName().endsWith(".log")) {
                FileInputStream input = new FileInputStream(f);
                log.info("add to zip:" + f.getAbsolutePath());
                zipCreator.addEntry(f.getAbsolutePath().replace(logDirectory.getAbsolutePath() + File.separator, ""), input);
                input.close();
            }
        }
    }

    /**
     * Returns true only if the zip existed and File.delete succeeded; a missing file gives false.
     */
    public boolean deleteExportedLogs() {
        File destinationFile = new File(OPS_LOG_PATH + File.separator + "logs" + ".zip");
        boolean result = false;
        if (destinationFile.exists()) {
            result = destinationFile.delete();
        }
        return result;
    }

    /**
     * Converts the margin into internal units with the millimeter or inch converter chosen by the
     * current publisher unit and stores the integer as the media threshold system property.
     */
    public static void setToleranceProperty(double mediaThreshold) {
        int mediaThresholdProperty;
        if (Objects.equals(PublisherContextManager.getUserPreferences().getMetricsUnit(), MILLIMETER)) {
            mediaThresholdProperty = SettingUnits.mmToUnit((float) mediaThreshold);
        } else {
            mediaThresholdProperty = SettingUnits.inchToUnit((float) mediaThreshold);
        }
        System.setProperty(MEDIATHRESHOLD_KEY, String.valueOf(mediaThresholdProperty));
    }

    /**
     * Returns the preferences of a printer that the connection manager currently lists, loading
     * the stored row or seeding a default one. For such a printer it also refreshes the publisher
     * context, the admin job and the hot-folder listeners. An unlisted printer gets an empty
     * PrinterPreference that is not marked as connected.
     */
    public PrinterPreference getPrinterPreferences(String printerName) {
        List<String> printerList = PublisherContextManager.getConnectionManager().getPrinterList();
        PrinterPreference printerPreferencesDTO = new PrinterPreference();
        for (String printer : printerList) {
            // Exact, case-sensitive match; if the list contains the name twice, the whole block
            // runs twice and the second result is returned.
            if (printer.equals(printerName)) {
                List<PrinterPreferencesModelEntity> printerPreferencesRepositoryAll = printerPreferencesRepository.findAll();
                boolean existPrinterName = isExistPrinterName(printerName, printerPreferencesRepositoryAll);
                PrinterPreferencesModelEntity prt = getPrinterPreferencesModelEntity(printerName, existPrinterName, printerPreferencesRepositoryAll);
                // Must run before applyJobSettings, which reads the preferences back from the
                // printer's publisher context.
                savePrinterPreferencesChanges(prt);
                printerPreferencesDTO = setPrinterPreferencesDTO(prt);
                printerPreferencesDTO.setPrinterConnected(true);

                // The admin job composition is read here, so a printer name unknown to the context
                // manager provider fails at this point.
                ComposedJob currentJob = getCurrentComposedJob(printerName);
                applyJobSettings(currentJob, printerName);
                applyHotFolderDocListener(printerName);
            }

        }
        return printerPreferencesDTO;
    }

    /**
     * Registers the admin user's job and document listeners from the job service with the
     * printer's hot folder manager, then reloads it so the hot folders are set up again with those
     * listeners.
     */
    private void applyHotFolderDocListener(String printerName) {
        JobManagerListener jobListener = jobService.getJobListener("admin");
        DocumentsService.DocumentInterpretationListener docListener = jobService.getDocListener("admin");
        HotFolderManager hotFolderManager = contextManagerProvider.getContextManager(printerName).getHotFolderManager();
        hotFolderManager.addJobListener("admin", jobListener);
        hotFolderManager.addDocumentListener("admin", docListener);
        hotFolderManager.reload();
    }

    /**
     * Returns the stored row for the printer, or builds and saves defaults when none exists. With
     * duplicate rows for one name, the last match in findAll order is returned.
     */
    private PrinterPreferencesModelEntity getPrinterPreferencesModelEntity(String printerName, boolean existPrinterName, List<PrinterPreferencesModelEntity> printerPreferencesRepositoryAll) {
        PrinterPreferencesModelEntity prt = null;
        if (existPrinterName) {
            for (PrinterPreferencesModelEntity printerPreferencesModelEntity : printerPreferencesRepositoryAll) {
                if (printerPreferencesModelEntity.getPrinterName().equals(printerName)) {
                    prt = printerPreferencesModelEntity;
                }
            }
        } else {
            // The new row is saved at once, so the next call finds it through isExistPrinterName.
            prt = getDefaultPrinterPreferencesModelEntity(printerName);
            printerPreferencesRepository.save(prt);
        }
        return prt;
    }

    /**
     * Builds a new row whose supported flags come from the printer's live capabilities; this needs
     * the printer's context manager to be reachable.
     */
    private static PrinterPreferencesModelEntity getDefaultPrinterPreferencesModelEntity(String printerName) {
        HotFoldersConfigurationModelEntity hotFoldersConfigurationModelEntityModel = getDefaultHotFoldersConfigurationModelEntity();
        AccountingForTXModelEntity accountingForTXPreferencesModelEntity = getDefaultAccountingForTXPreferencesModelEntity(printerName);
        BannerPreferencesModelEntity bannerPreferencesModelEntity = getBannerPreferencesModelEntity(printerName);
        boolean automaticOrientationPreferencesSupported = isAutomaticOrientationPreferencesSupported(printerName);
        return new PrinterPreferencesModelEntity(printerName, true, automaticOrientationPreferencesSupported,
                false, false, bannerPreferencesModelEntity, accountingForTXPreferencesModelEntity, hotFoldersConfigurationModelEntityModel);
    }

    /**
     * Accounting starts disabled with empty account, department and project values; only the
     * supported flag depends on the printer.
     */
    private static AccountingForTXModelEntity getDefaultAccountingForTXPreferencesModelEntity(String printerName) {
        boolean accountingSupported = isIPFTXAccountingSupported(printerName);
        return new AccountingForTXModelEntity(false, "", "", "", accountingSupported);
    }

    /**
     * Banner starts disabled with A4 page size, empty texts and empty image data; support is true
     * only when the printer lists the TIFF emulation.
     */
    private static BannerPreferencesModelEntity getBannerPreferencesModelEntity(String printerName) {
        boolean bannerSupported = isBannerSupported(printerName);
        return new BannerPreferencesModelEntity(BannerPageSize.A4.name(), "", "", new byte[0], false, bannerSupported);
    }

    /**
     * The seeded configuration has the default hot folder and an empty list of additional hot
     * folders.
     */
    private static HotFoldersConfigurationModelEntity getDefaultHotFoldersConfigurationModelEntity() {
        HotFolderModel defaultHotFolderPrinterPreferencesModelEntity = new HotFolderModel(true, DEFAULT_HF_NAME, DEFAULT_HF_PATH, BUILT_IN_TEMPLATE_NAME, true, -1);
        return new HotFoldersConfigurationModelEntity("", 0, true, defaultHotFolderPrinterPreferencesModelEntity, new ArrayList<>());
    }

    /**
     * Converts the row into the library's UserPrinterPreferences, installs it in the printer's
     * publisher context and adds the shared hot folder monitor listener to that printer's hot
     * folder manager.
     */
    private void savePrinterPreferencesChanges(PrinterPreferencesModelEntity printerPreferencesModelEntity) {
        UserPrinterPreferences userPrinterPreferences = setPrinterPreferences(printerPreferencesModelEntity);
        contextManagerProvider.getContextManager(printerPreferencesModelEntity.getPrinterName()).getPublisherContext().setPrinterPreferences(userPrinterPreferences);
        // Called on every get and update, so the listener is added again each time; the manager
        // decides how repeated additions are handled.
        contextManagerProvider.getContextManager(printerPreferencesModelEntity.getPrinterName()).getHotFolderManager().addListener(hotFolderMonitorListener);
    }

    /**
     * Public static converter from the stored entity to the library preferences; it reads nothing
     * from the context manager.
     */
    public static UserPrinterPreferences setPrinterPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity) {
        UserPrinterPreferences userPrinterPreferences = new UserPrinterPreferences();
        setUserPrinterPreferences(printerPreferencesModelEntity, userPrinterPreferences);
        return userPrinterPreferences;
    }

    /**
     * The four helpers each fill a separate part of the target, so their order does not change the
     * result.
     */
    private static void setUserPrinterPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity, UserPrinterPreferences userPrinterPreferences) {
        //add other non complex properties
        setExtraPreferences(printerPreferencesModelEntity, userPrinterPreferences);
        //add banner preferences
        setBannerPreferences(printerPreferencesModelEntity, userPrinterPreferences);
        //add accountingTX preferences
        setAccountingTXPreferences(printerPreferencesModelEntity, userPrinterPreferences);
        //add hotFolderConfiguration preferences
        setHotFolderConfigurationPreferences(printerPreferencesModelEntity, userPrinterPreferences);
    }

    /**
     * Wraps the orientation and back-to-front flags in the library's preference objects; the
     * supported flags and id are not carried over.
     */
    private static void setExtraPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity, UserPrinterPreferences userPrinterPreferences) {
        userPrinterPreferences.setPrinterName(printerPreferencesModelEntity.getPrinterName());
        userPrinterPreferences.setAutomaticOrientationPreferences(new AutomaticOrientationPerferences(printerPreferencesModelEntity.isAutomaticOrientation()));
        userPrinterPreferences.setBackToFront(new PageOrderPreferences(printerPreferencesModelEntity.isBackToFront()));
        userPrinterPreferences.setEmptyHFProperty(printerPreferencesModelEntity.isEmptyHFProperty());
    }

    /**
     * The default hot folder and each listed hot folder are copied field for field. The library
     * configuration takes the list before the default, while the model configuration built in
     * setHotFolderConfigurationPreferencesDTO takes the default first, so argument order must not
     * be copied between them.
     */
    private static void setHotFolderConfigurationPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity, UserPrinterPreferences userPrinterPreferences) {
        HotFolderPrinterPreferences defaultHotFolderPrinterPreferences =
                new HotFolderPrinterPreferences(printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().isEnabled(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getName(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getPath(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getTemplateToApply(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().isDeleteFilesCB(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getIndex());
        List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = new ArrayList<>();
        List<HotFolderModel> hotFolderPrinterPreferencesModelEntityList = printerPreferencesModelEntity.getHotFolder().getHotFolders();
        for (HotFolderModel hotFolderPrinterPreferencesModelEntity : hotFolderPrinterPreferencesModelEntityList) {
            hotFolderPrinterPreferencesList.add(new HotFolderPrinterPreferences(hotFolderPrinterPreferencesModelEntity.isEnabled(), hotFolderPrinterPreferencesModelEntity.getName(),
                    hotFolderPrinterPreferencesModelEntity.getPath(),
                    hotFolderPrinterPreferencesModelEntity.getTemplateToApply(),
                    hotFolderPrinterPreferencesModelEntity.isDeleteFilesCB(),
                    hotFolderPrinterPreferencesModelEntity.getIndex()));
        }
        //Hot folder configuration
        HotFoldersConfiguration hotFoldersConfiguration = new HotFoldersConfiguration(printerPreferencesModelEntity.getHotFolder().getLastPathBrowsed(),
                printerPreferencesModelEntity.getHotFolder().getNumberOfHotFolders(),
                printerPreferencesModelEntity.getHotFolder().isAutomaticPrint(),
                hotFolderPrinterPreferencesList, defaultHotFolderPrinterPreferences);
        userPrinterPreferences.setHotFolderPreferences(hotFoldersConfiguration);
    }

    /**
     * Only the enabled flag and the three identifiers reach the library; the supported flag and id
     * stay in the entity.
     */
    private static void setAccountingTXPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity, UserPrinterPreferences userPrinterPreferences) {
        userPrinterPreferences.setAccountingTXPreferences(new AccountingForTXPreferences(printerPreferencesModelEntity.getAccounting().isEnabled(),
                printerPreferencesModelEntity.getAccounting().getAccountId(), printerPreferencesModelEntity.getAccounting().getDepartmentId(),
                printerPreferencesModelEntity.getAccounting().getProjectId()));
    }

    /**
     * Only the exact string "A4" maps to A4; "Letter" or any other value becomes Letter, and a
     * null page size throws NullPointerException. The image data and supported flag are not passed
     * to the library banner preferences.
     */
    private static void setBannerPreferences(PrinterPreferencesModelEntity printerPreferencesModelEntity, UserPrinterPreferences userPrinterPreferences) {
        BannerPreferences.PageSize pageSize;
        if (printerPreferencesModelEntity.getBanner().getPageSize().equals(BannerPreferences.PageSize.A4.name())) {
            pageSize = BannerPreferences.PageSize.A4;
        } else {
            pageSize = BannerPreferences.PageSize.Letter;
        }
        userPrinterPreferences.setBannerPreferences(new BannerPreferences(pageSize, printerPreferencesModelEntity.getBanner().getCompanyName(),
                printerPreferencesModelEntity.getBanner().getCompanyLogoPath(), printerPreferencesModelEntity.getBanner().isEnabled()));
    }

    /**
     * Public static converter from the entity to the client DTO. Unlike the library mapping it
     * keeps ids, supported flags and banner image data, so the client can send the same objects
     * back to updatePrinterPreferences.
     */
    public static PrinterPreference setPrinterPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity) {
        PrinterPreference printerPreferencesDTO = new PrinterPreference();
        setUserPrinterPreferencesDTO(printerPreferencesModelEntity, printerPreferencesDTO);
        return printerPreferencesDTO;
    }

    /**
     * The id is copied first; the four helpers that follow each fill a separate part of the DTO.
     */
    private static void setUserPrinterPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity, PrinterPreference printerPreferencesDTO) {
        //add id printer preferences
        printerPreferencesDTO.setId(printerPreferencesModelEntity.getId());
        //add other non complex properties
        setExtraPreferencesDTO(printerPreferencesModelEntity, printerPreferencesDTO);
        //add banner preferences
        setBannerPreferencesDTO(printerPreferencesModelEntity, printerPreferencesDTO);
        //add accountingTX preferences
        setAccountingTXPreferencesDTO(printerPreferencesModelEntity, printerPreferencesDTO);
        //add hotFolderConfiguration preferences
        setHotFolderConfigurationPreferencesDTO(printerPreferencesModelEntity, printerPreferencesDTO);
    }

    /**
     * Copies the plain flags, including automaticOrientationSupported, which the library mapping
     * leaves out.
     */
    private static void setExtraPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity, PrinterPreference printerPreferencesDTO) {
        printerPreferencesDTO.setPrinterName(printerPreferencesModelEntity.getPrinterName());
        printerPreferencesDTO.setAutomaticOrientation(printerPreferencesModelEntity.isAutomaticOrientation());
        printerPreferencesDTO.setAutomaticOrientationSupported(printerPreferencesModelEntity.isAutomaticOrientationSupported());
        printerPreferencesDTO.setBackToFront(printerPreferencesModelEntity.isBackToFront());
        printerPreferencesDTO.setHFEmpty(printerPreferencesModelEntity.isEmptyHFProperty());
    }

    /**
     * The page size is normalised the same way as in setBannerPreferences: any value other than
     * "A4" is returned to the client as "Letter".
     */
    private static void setBannerPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity, PrinterPreference printerPreferencesDTO) {
        BannerPreferences.PageSize pageSize;
        if (printerPreferencesModelEntity.getBanner().getPageSize().equals(BannerPreferences.PageSize.A4.name())) {
            pageSize = BannerPreferences.PageSize.A4;
        } else {
            pageSize = BannerPreferences.PageSize.Letter;
        }
        printerPreferencesDTO.setBanner(new com.obdeza.ops.model.printerpreferences.BannerPreferences(printerPreferencesModelEntity.getBanner().getId(),
                pageSize.name(), printerPreferencesModelEntity.getBanner().getCompanyName(), printerPreferencesModelEntity.getBanner().getCompanyLogoPath(),
                printerPreferencesModelEntity.getBanner().getImageData(), printerPreferencesModelEntity.getBanner().isEnabled(), printerPreferencesModelEntity.getBanner().isSupported()));
    }

    /**
     * Carries the accounting id and supported flag along with the stored values.
     */
    private static void setAccountingTXPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity, PrinterPreference printerPreferencesDTO) {
        printerPreferencesDTO.setAccounting(new AccountingForTX(printerPreferencesModelEntity.getAccounting().getId(), printerPreferencesModelEntity.getAccounting().isEnabled(),
                printerPreferencesModelEntity.getAccounting().getAccountId(), printerPreferencesModelEntity.getAccounting().getDepartmentId(),
                printerPreferencesModelEntity.getAccounting().getProjectId(), printerPreferencesModelEntity.getAccounting().isSupported()));
    }

    /**
     * Each hot folder DTO gets a fresh HotFolderWarnings and an empty list, so no warnings from an
     * earlier response are carried over.
     */
    private static void setHotFolderConfigurationPreferencesDTO(PrinterPreferencesModelEntity printerPreferencesModelEntity, PrinterPreference printerPreferencesDTO) {
        //default hot folder
        HotFolder defaultHotFolderPrinterPreferences =
                new HotFolder(printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getId(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().isEnabled(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getName(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getPath(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getTemplateToApply(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().isDeleteFilesCB(),
                        printerPreferencesModelEntity.getHotFolder().getDefaultHotFolder().getIndex(), new HotFolderWarnings(), new ArrayList<>());
        //list of hot folders
        List<HotFolder> hotFolderPrinterPreferencesList = new ArrayList<>();
        List<HotFolderModel> hotFolderPrinterPreferencesModelEntityList = printerPreferencesModelEntity.getHotFolder().getHotFolders();
        for (HotFolderModel hotFolderPrinterPreferencesModelEntity : hotFolderPrinterPreferencesModelEntityList) {
            hotFolderPrinterPreferencesList.add(new HotFolder(hotFolderPrinterPreferencesModelEntity.getId(), hotFolderPrinterPreferencesModelEntity.isEnabled(), hotFolderPrinterPreferencesModelEntity.getName(),
                    hotFolderPrinterPreferencesModelEntity.getPath(),
                    hotFolderPrinterPreferencesModelEntity.getTemplateToApply(),
                    hotFolderPrinterPreferencesModelEntity.isDeleteFilesCB(),
                    hotFolderPrinterPreferencesModelEntity.getIndex(), new HotFolderWarnings(), new ArrayList<>()));
        }
        //Hot folder configuration
        com.obdeza.ops.model.printerpreferences.HotFoldersConfiguration hotFoldersConfiguration = new com.obdeza.ops.model.printerpreferences.HotFoldersConfiguration(printerPreferencesModelEntity.getHotFolder().getId(),
                printerPreferencesModelEntity.getHotFolder().getLastPathBrowsed(),
                printerPreferencesModelEntity.getHotFolder().getNumberOfHotFolders(),
                printerPreferencesModelEntity.getHotFolder().isAutomaticPrint(),
                defaultHotFolderPrinterPreferences, hotFolderPrinterPreferencesList);
        // The model configuration takes the id first and the default folder before the list.
        printerPreferencesDTO.setHotFolder(hotFoldersConfiguration);
    }

    /**
     * Thin entry point; all the work is in updatePrinterPreferencesTable.
     */
    public void updatePrinterPreferences(String printerName, PrinterPreferencesModelEntity printerPreferencesModelEntity) {
        updatePrinterPreferencesTable(printerName, printerPreferencesModelEntity);
    }

    @Transactional(isolation = Isolation.SERIALIZABLE)
    public void updatePrinterPreferencesTable(String printerName, PrinterPreferencesModelEntity updatedPrinterPreferencesModelEntity) {
        // Fetched before any change, so the job object that applyJobSettings updates is the one
        // that existed when the call began.
        ComposedJob currentJob = getCurrentComposedJob(printerName);
        List<PrinterPreferencesModelEntity> printerPreferencesRepositoryAll = printerPreferencesRepository.findAll();
        PrinterPreferencesModelEntity prt = null;
        // Exact name match against all stored rows; with duplicates the loop below keeps the last
        // one.
        boolean existPrinterName = isExistPrinterName(printerName, printerPreferencesRepositoryAll);
        if (existPrinterName) {
            for (PrinterPreferencesModelEntity printerPreferencesModelEntity : printerPreferencesRepositoryAll) {
                if (printerPreferencesModelEntity.getPrinterName().equals(printerName)) {
                    prt = printerPreferencesModelEntity;
                }
            }
            //update indexes
            updateHfIndexes(printerName, updatedPrinterPreferencesModelEntity);

            // Copies every editable part from the incoming entity. The name can change too, after
            // which the row is found under the new name.
            if (prt != null) {
                prt.setPrinterName(updatedPrinterPreferencesModelEntity.getPrinterName());
                prt.setAutomaticOrientation(updatedPrinterPreferencesModelEntity.isAutomaticOrientation());
                prt.setBackToFront(updatedPrinterPreferencesModelEntity.isBackToFront());
                prt.setEmptyHFProperty(updatedPrinterPreferencesModelEntity.isEmptyHFProperty());
                prt.setAccounting(updatedPrinterPreferencesModelEntity.getAccounting());
                prt.setBanner(updatedPrinterPreferencesModelEntity.getBanner());
                prt.setHotFolder(updatedPrinterPreferencesModelEntity.getHotFolder());
                // The configuration is linked back to the incoming entity and each hot folder to
                // that configuration, so the saved child rows reference their parents.
                prt.getHotFolder().setHot_folder_configuration_id(updatedPrinterPreferencesModelEntity);
                prt.getHotFolder().getHotFolders().forEach(hotFolderModel -> hotFolderModel.setHot_folder_preferences_list_id(updatedPrinterPreferencesModelEntity.getHotFolder()));
                printerPreferencesRepository.save(prt);
                // Clients receive the entity as saved. The context update and job settings come
                // after it, and applyJobSettings needs the context already updated.
                sendUpdatePrinterPreferencesEvent(prt);
                savePrinterPreferencesChanges(prt);
                applyJobSettings(currentJob, printerName);
                applyHotFolderDocListener(printerName);
            }
        } else {
            log.error("the table printer-preferences does not have settings for this printer: " + printerName);
        }
    }

    /**
     * Sends the saved entity to each connected user as a printer-settings-changed event.
     */
    private void sendUpdatePrinterPreferencesEvent(PrinterPreferencesModelEntity updatedPrinterPreferencesModelEntity) {
        userPrinterMapping.getConnectedUsers()
                .forEach(userName -> sseService.broadcast(userName, SSEService.EVENT_PRINTER_SETTINGS_CHANGED, updatedPrinterPreferencesModelEntity));
    }

    /**
     * Stops at the first row whose name equals printerName exactly; an empty list gives false.
     */
    private static boolean isExistPrinterName(String printerName, List<PrinterPreferencesModelEntity> printerPreferencesRepositoryAll) {
        boolean existPrinterName = false;
        for (PrinterPreferencesModelEntity preferencesModel : printerPreferencesRepositoryAll) {
            if (preferencesModel.getPrinterName().equals(printerName)) {
                existPrinterName = true;
                break;
            }
        }
        return existPrinterName;
    }

    /**
     * Package-private so other services can ask the same question; only the TIFF emulation enables
     * banners.
     */
    static boolean isBannerSupported(String printerName) {
        Emulation[] supportedEmulations = contextManagerProvider.getContextManager(printerName).getServerConfiguration().getSupportedEmulations();
        for (Emulation e : supportedEmulations) {
            if (e.equals(Emulation.TIFF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the option from the admin job composition's specification; the printer must already
     * have such a composition.
     */
    private static boolean isIPFTXAccountingSupported(String printerName) {
        return contextManagerProvider.getContextManager(printerName)
                .getJobCompositionManager().getJobComposition("admin").getJob().getJobSpecification().isIPFTXAccountingOptionPresent();
    }

    /**
     * Asks whether the built-in template's transformation profile is productive-capable.
     */
    private static boolean isAutomaticOrientationPreferencesSupported(String printerName) {
        return contextManagerProvider.getContextManager(printerName).getTemplateManager().getBuiltInTemplate().getPrintProfile().getTransformationProfile().isProductiveCapable();
    }

    /**
     * Jobs are read from the composition registered under the fixed "admin" user name; the result
     * may be null.
     */
    private ComposedJob getCurrentComposedJob(String printerName) {
        return contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition("admin")
                .getJob();
    }

    /**
     * Copies the printer's context preferences into the job specification: the accounting fields,
     * a reverse order derived from the back-to-front flag, and the banner switch. A null job is
     * ignored.
     */
    private void applyJobSettings(ComposedJob job, String printerName) {
        if (job != null) {
            JobSpecification jobSpecification = job.getJobSpecification();
            UserPrinterPreferences printerPreferences = contextManagerProvider.getContextManager(printerName)
                    .getPublisherContext().getPrinterPreferences();
            AccountingForTXPreferences accountingTXPreferences = printerPreferences.getTXAccountingPreferences();
            jobSpecification.setIPFTXAccountingEnabled(accountingTXPreferences.isEnabled());
            jobSpecification.setIPFTXAccountId(accountingTXPreferences.getAccountId());
            jobSpecification.setIPFTXDepartment(accountingTXPreferences.getDepartamentId());
            jobSpecification.setIPFTXProjectNumber(accountingTXPreferences.getProjectId());

            PageOrderPreferences backToFront = printerPreferences.getBackToFrontOption();
            // The new order comes from the current reverse order and the back-to-front flag, so
            // the spec's existing setting is taken into account.
            ReverseOrder newReverseOrder =
                    jobSpecification.getReverseOrder().getReverseOrderFromPreferences(backToFront.isBackToFrontOption());
            jobSpecification.setReverseOrder(newReverseOrder);

            BannerPreferences bannerPreferences = printerPreferences.getBannerPreferences();
            jobSpecification.getBannerSettings().setBannerEnabled(bannerPreferences.isEnabled());
            // A media type is chosen only for an enabled banner that has none, so a media type
            // already set on the job is kept.
            if (jobSpecification.getBannerSettings().isBannerEnabled()
                    && jobSpecification.getBannerSettings().getMediaType() == null) {
                StatusManager statusManager = PublisherContextManager.getInstance(printerName).getStatusManager();
                MediaType mediaType = statusManager.getLoadedMediaCatalogue().getDefaultMediaType();
                // The loaded catalogue's default is preferred, and the assigned catalogue is the
                // fallback; if both defaults are null the banner media type stays null.
                if (mediaType == null) {
                    mediaType = statusManager.getAssignedMediaCatalogue().getDefaultMediaType();
                }
                jobSpecification.getBannerSettings().setMediaType(mediaType);
            }

        }

    }

    /**
     * Renumbers the hot folders by position in both the context's current list and the incoming
     * entity, and sets both hot folder counts to the context list size. Example: three folders
     * with indexes 4, 7 and 9 become 0, 1 and 2 with a count of 3.
     */
    private void updateHfIndexes(String printerName, PrinterPreferencesModelEntity updatedPrinterPreferencesModelEntity) {
        List<HotFolderPrinterPreferences> preferencesList = contextManagerProvider.getContextManager(printerName)
                .getUserPrinterPreferences().getHotFolderPreferences().getPrintersHotFolderPreferences();
        for (int index = 0; index < preferencesList.size(); index++) {
            preferencesList.get(index).setIndex(index);
            // The incoming list must be at least as long as the context list, or get(index) throws
            // IndexOutOfBoundsException; any extra incoming folders keep their indexes.
            updatedPrinterPreferencesModelEntity.getHotFolder().getHotFolders().get(index).setIndex(index);
        }
        // The count comes from the context list as it was before this update, not from the
        // incoming list.
        contextManagerProvider.getContextManager(printerName).getUserPrinterPreferences().getHotFolderPreferences()
                .setNumberOfHotFolders(preferencesList.size());
        updatedPrinterPreferencesModelEntity.getHotFolder().setNumberOfHotFolders(preferencesList.size());
    }

    /**
     * Reads the demo flag of the last stored advanced settings row; an empty table gives false.
     * Unlike getAdvancedSettingsModel it changes no backend, property or preference.
     */
    public boolean isDemoMode() {
        boolean demoMode = false;
        List<AdvancedSettingsModelEntity> advancedSettingsRepositoryAll = advancedSettingsRepository.findAll();
        if (!advancedSettingsRepositoryAll.isEmpty()) {
            AdvancedSettingsModelEntity prt = advancedSettingsRepositoryAll.get(advancedSettingsRepositoryAll.size() - 1);
            demoMode = prt.isDemoMode();
        }
        return demoMode;
    }
}
