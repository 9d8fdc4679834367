/*
 * Checks the printer-independent preferences under /ops/printers/preferences: general and advanced
 * settings, first-print flag, language, log export and UI log, the tolerance margin and the trace
 * setting read at start-up. Each settings test reads the current JSON first, patches a changed
 * copy built by with, and patches the saved copy back in finally, so later tests see the old
 * settings. Changes are checked in three places: the REST read-back, the last row in the settings
 * repositories, and what was handed on to PublisherContextManager or set as system properties. The
 * admin event stream and captured console output check what is broadcast or logged.
 */
package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obdeza.ops.model.AdvancedSettingsModelEntity;
import com.obdeza.ops.model.GeneralSettingsModelEntity;
import com.obdeza.ops.persistence.AdvancedSettingsRepository;
import com.obdeza.ops.persistence.GeneralSettingsRepository;
import com.obdeza.ops.service.PublisherService;
import com.obdeza.ops.service.UserPreferencesService;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.backend.common.CommonBackendFactory;
import com.syveno.publisher.client.backend.stub.StubBackendFactory;
import com.syveno.publisher.client.logic.api.AdvancedSettingsPreferences;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;

/** The printer-independent preferences under /ops/printers/preferences; each test puts back what it changed. */
@ExtendWith(OutputCaptureExtension.class)
class PreferencesTest extends ServiceTest {
    private static final String PREFS = "/ops/printers/preferences";
    /**
     * A local mapper used only to read and rebuild JSON bodies in the static helpers.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private GeneralSettingsRepository generalSettings;
    @Autowired
    private AdvancedSettingsRepository advancedSettings;
    /**
     * The log folder from configuration, where the export zip and ui.log are looked for.
     */
    @Value("${ops.fs.log}")
    private String logDir;

    @Test
    void generalSettingsPatchIsStoredBroadcastAndNamesTheCurrentUser() throws Exception {
        // Subscribed before the patch so the generalSettingsChanged event is in the captured
        // response.
        MvcResult events = mvc.perform(get("/events/admin")).andReturn();
        String before = read(PREFS);
        try {
            // Both fields are set on a copy of the current settings, so the rest of the body is
            // sent unchanged.
            patchJson(PREFS, with(with(before, "jobOwner", "alice"), "multiPagePdfPreferences", true));
            mvc.perform(get(PREFS)).andExpect(jsonPath("$.jobOwner").value("alice"))
                    .andExpect(jsonPath("$.multiPagePdfPreferences").value(true));
            mvc.perform(get(PREFS + "/currentUser")).andExpect(jsonPath("$.userName").value("alice"));
            // Takes the last row findAll returns as the one the patch wrote.
            GeneralSettingsModelEntity row = last(generalSettings.findAll());
            assertEquals("alice", row.getJobOwner());
            assertTrue(row.isMultiPagePdfPreferences());
            // The multi-page setting is handed on to the publisher user preferences as forcing one
            // file per PDF.
            assertTrue(PublisherContextManager.getUserPreferences().getMultipagePdfPreferences().isMultipagePdfForcedToOneFile());
            String stream = "";
            // Polls the streamed body up to 50 times, 100 ms apart, so about 5 s, until the new
            // owner appears.
            for (int i = 0; i < 50 && !stream.contains("\"alice\""); i++, Thread.sleep(100)) {
                stream = events.getResponse().getContentAsString();
            }
            assertTrue(stream.contains("event:generalSettingsChanged"), stream);
            assertTrue(stream.contains("\"jobOwner\":\"alice\""), stream);
        } finally {
            patchJson(PREFS, before);
        }
    }

    @Test
    void firstPrintMessageIsStored() throws Exception {
        // A read that creates the row is needed before the patch, as the existing comment notes.
        read(PREFS + "/firstPrint"); // the client reads it first, which makes the row
        mvc.perform(patch(PREFS + "/firstPrint").contentType(MediaType.APPLICATION_JSON).content("{\"firstPrint\":false}"))
                .andExpect(status().isOk());
        mvc.perform(get(PREFS + "/firstPrint")).andExpect(content().string("false"));
    }

    @Test
    void languageIsTheFallbackOffWindowsAndCurrentLanguageSetsTheLocale() throws Exception {
        Locale before = Locale.getDefault();
        try {
            mvc.perform(get(PREFS + "/installedLanguage")).andExpect(content().string("1033"));
            // The language patch changes the JVM default locale, which the finally block sets back
            // both through the endpoint and directly.
            mvc.perform(patch(PREFS + "/currentLanguage").param("lang", "de-DE")).andExpect(status().isOk());
            assertEquals(Locale.GERMANY, Locale.getDefault());
        } finally {
            mvc.perform(patch(PREFS + "/currentLanguage").param("lang", "en-US"));
            Locale.setDefault(before);
        }
    }

    @Test
    void advancedSettingsAreStoredHandedOnAndDemoModeSwitchesTheBackend() throws Exception {
        String before = read(ADVANCED);
        try {
            // Four fields changed in one body by nesting with.
            String changed = with(with(with(with(before, "demoMode", true), "lprTraces", "TicketOnly"),
                    "logLevel", "Debug"), "hotFoldersFrequency", 3);
            patchJson(ADVANCED, changed);
            mvc.perform(get(ADVANCED)).andExpect(jsonPath("$.lprTraces").value("TicketOnly"))
                    .andExpect(jsonPath("$.hotFoldersFrequency").value(3));
            mvc.perform(get(PREFS + "/demoMode")).andExpect(content().string("true"));
            AdvancedSettingsModelEntity row = last(advancedSettings.findAll());
            assertTrue(row.isDemoMode());
            assertEquals("Debug", row.getLogLevel());
            AdvancedSettingsPreferences handedOn = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences();
            // The stored level Debug is handed on as ALL; the lprTraces and hotFoldersFrequency
            // values pass unchanged.
            assertEquals("ALL", handedOn.getLogLevel());
            assertEquals("TicketOnly", handedOn.getLprTraces());
            assertEquals(3, handedOn.getHotFoldersFrequency());
            // Demo mode sets the backend factory system property to the stub value and makes
            // BackendFactory hand out a stub factory.
            assertEquals(UserPreferencesService.BACKEND_FACTORY_STUB, System.getProperty(UserPreferencesService.BACKEND_FACTORY));
            assertTrue(BackendFactory.getInstance() instanceof StubBackendFactory);
        } finally {
            patchJson(ADVANCED, before);
        }
        // After the saved settings are patched back, the common factory is in use again; this
        // holds only when the saved settings had demo mode off.
        assertTrue(BackendFactory.getInstance() instanceof CommonBackendFactory);
    }

    @Test
    void exportZipsTheServiceLogsUnderTheirOwnNamesAndDeleteRemovesIt() throws Exception {
        // The POST answers with the zip bytes; the entries are collected by name and checked for
        // the service log and at least one publisher trace log.
        byte[] zip = mvc.perform(post(PREFS + "/export")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        assertTrue(names.contains("ops.log"), names.toString());
        assertTrue(names.stream().anyMatch(n -> n.startsWith("tracePublisherClient")), names.toString());
        // DELETE of the export answers true and removes logs.zip from the log folder.
        mvc.perform(delete(PREFS + "/export")).andExpect(content().string("true"));
        assertFalse(Files.exists(Path.of(logDir, "logs.zip")));
    }

    @Test
    void uiLogEntryLandsInUiLog() throws Exception {
        // One UI log entry as JSON; ui.log must then hold its level, app name and message in the
        // form asserted below.
        mvc.perform(post(PREFS + "/uilogs").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"timestamp\":\"t1\",\"level\":\"ERROR\",\"appName\":\"ui\",\"message\":\"upload-failed-42\"}"))
                .andExpect(status().isOk());
        assertTrue(Files.readString(Path.of(logDir, "ui.log")).contains("[ERROR] ui - upload-failed-42"));
    }

    // The rules the jobs rest on.

    @Test
    void toleranceMarginFollowsTheUnitBothWays() throws Exception {
        String before = read(PREFS);
        // Stored in inches and rounded to whole millimetres: 0.19685 in times 25.4 is 5 mm.
        double inches = JSON.readTree(read(ADVANCED)).get("toleranceMargin").asDouble();
        long mm = Math.round(inches * 25.4);
        // the default: 5 mm
        assertEquals(5, mm);
        try {
            patchJson(PREFS, with(before, "metricsUnit", "Millimeter"));
            // With metric units the margin reads in millimetres, and the media threshold system
            // property becomes mm x 72000 / 25.4, rounded: for 5 mm, 14173.
            mvc.perform(get(ADVANCED)).andExpect(jsonPath("$.toleranceMargin").value((double) mm));
            assertEquals(String.valueOf(Math.round(mm * 72000 / 25.4)), System.getProperty("com.syveno.publisher.client.MediaThreshold"));
        } finally {
            patchJson(PREFS, before);
        }
        // After the old units come back the margin reads in inches again, 5 / 25.4, within 1e-4.
        assertEquals(mm / 25.4, JSON.readTree(read(ADVANCED)).get("toleranceMargin").asDouble(), 1e-4);
    }

    @Test
    void startUpTakesTheTraceLabelsTheSettingsStore(CapturedOutput output) throws Exception {
        String before = read(ADVANCED);
        try {
            patchJson(ADVANCED, with(before, "lprTraces", "DataOnly"));
            // Start-up reads the stored trace label again; it must be handed on as DataOnly with
            // no warning that it is not defined properly.
            PublisherService.initAdvancedSettings();
            assertEquals("DataOnly", PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().getLprTraces());
            assertFalse(output.getOut().contains("LPR trace is not defined properly"));
        } finally {
            patchJson(ADVANCED, before);
        }
    }

    private void patchJson(String url, String body) throws Exception {
        // Every settings patch in these tests must answer 200.
        mvc.perform(patch(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private static String with(String json, String field, Object value) throws Exception {
        ObjectNode node = (ObjectNode) JSON.readTree(json);
        // valueToTree turns the Java value into a JSON number, boolean or string; set adds the
        // field or replaces it.
        node.set(field, JSON.valueToTree(value));
        return node.toString();
    }

    private static <T> T last(List<T> rows) {
        // An empty list throws, since the index is -1.
        return rows.get(rows.size() - 1);
    }
}
