// Stand-in for the missing printing SDK: keeps the local user's general and advanced settings.
package com.syveno.publisher.client.logic.api;

public class PersistenceManager {
    private final UserPreferences userPreferences;
    private final AdvancedSettingsPreferences advancedSettingsPreferences = new AdvancedSettingsPreferences();

    public PersistenceManager(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    /** Stores the general settings into the user preferences. */
    public void setLocalUserPreferences(boolean keepMultipagePdfAsSingleFile, boolean forceHotFolderCleaning, String metricsUnit) {
        userPreferences.getMultipagePdfPreferences().setKeepMultipagePdfAsSingleFile(keepMultipagePdfAsSingleFile);
        userPreferences.getHotFolderPreferences().setForceHotFolderCleaning(forceHotFolderCleaning);
        userPreferences.setMetricsUnit(metricsUnit);
    }

    public synchronized void setAdvancedSettingsPreferences(boolean printHPGL, boolean automaticDetectionPrinters,
            int hotFoldersFrequency, boolean displayDomainName, double toleranceMargin, int printerInformationFrequency,
            boolean automaticDetectionTimeOutVisibility, int automaticDetectionTimeOut, String logLevel, int logFileSize,
            String lprTraces) {
        AdvancedSettingsPreferences p = advancedSettingsPreferences;
        p.setPrintHPGL(printHPGL);
        p.setAutomaticDetectionPrinters(automaticDetectionPrinters);
        p.setHotFoldersFrequency(hotFoldersFrequency);
        p.setDisplayDomainName(displayDomainName);
        p.setToleranceMargin(toleranceMargin);
        p.setPrinterInformationFrequency(printerInformationFrequency);
        p.setAutomaticDetectionTimeOutVisibility(automaticDetectionTimeOutVisibility);
        p.setAutomaticDetectionTimeOut(automaticDetectionTimeOut);
        p.setLogLevel(logLevel);
        p.setLogFileSize(logFileSize);
        p.setLprTraces(lprTraces);
    }

    /** The live advanced settings: changes made on it are kept. */
    public AdvancedSettingsPreferences getAdvancedSettingsPreferences() {
        return advancedSettingsPreferences;
    }
}
