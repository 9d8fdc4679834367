/*
 * Checks the state the started service is in before any request changes it. The preferences
 * endpoint must return the created defaults, and the repository must hold exactly one
 * general-settings row. The advanced settings the persistence manager holds must carry the
 * expected log level and log file size.
 */
package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obdeza.ops.persistence.GeneralSettingsRepository;
import com.syveno.publisher.client.logic.api.AdvancedSettingsPreferences;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class StartUpTest extends ServiceTest {

    @Autowired
    private GeneralSettingsRepository generalSettings;

    @Test
    void startedServiceAnswersWithTheGeneralSettingsItCreated() throws Exception {
        mvc.perform(get("/ops/printers/preferences"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.metricsUnit").value("Inch"))
                .andExpect(jsonPath("$.multiPagePdfPreferences").value(false))
                .andExpect(jsonPath("$.cleaningPreferencesHF").value(true));
        // Exactly one row, so reading the preferences does not add a second settings row.
        assertEquals(1, generalSettings.count());
    }

    @Test
    void startUpHandsTheAdvancedSettingsToThePersistenceManagerInItsUnits() {
        // Read straight from the singleton context manager rather than over HTTP.
        AdvancedSettingsPreferences advanced = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences();
        assertEquals("SEVERE", advanced.getLogLevel());
        assertEquals(250_000, advanced.getLogFileSize());
    }
}
