/*
 * Sets up the Log utility with the level and file size from the persisted advanced settings
 * preferences. It then publishes the backend log file location as the ObisLogFile system property.
 * init depends on ApplicationProperties.load having already set the log path.
 */
package com.obdeza.ops;

import com.syveno.publisher.client.logic.api.AdvancedSettingsPreferences;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

public final class OldApplicationLogging {
    private static final String OBIS_LOGGER_FILE             = "ObisBackend.log";
    private static final String OBIS_LOGGER_FILENAME_PROPERTY = "ObisLogFile";
    private static final String OCE_PROXIMA_LOG_PATH = "oce.proxima.log.path";

    private OldApplicationLogging() {
    }

    public static void init() {
        AdvancedSettingsPreferences advancedSettingsPreferences = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences();
        String logLevel = advancedSettingsPreferences.getLogLevel();

        System.out.println("Old App log Level: " + logLevel);

        Log.init(logLevel, advancedSettingsPreferences.getLogFileSize());
        initLog4j();
    }


    /**
     * The log path already ends with a separator, so the file name is appended directly.
     */
    private static void initLog4j() {
        String traceDir = System.getProperty(OCE_PROXIMA_LOG_PATH);
        assert null != traceDir;
        System.setProperty(OBIS_LOGGER_FILENAME_PROPERTY, traceDir + OBIS_LOGGER_FILE);
    }
}
