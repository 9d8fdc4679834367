/*
 * Checks the settings a connected printer returns for a language, reading the name of the LineText
 * quality through a JSONPath filter. The demo test connects in demo mode and changes the
 * application language through a PATCH before each request. In a finally block it restores
 * English, restores the JVM default Locale and disconnects the printer. The host test connects in
 * release mode to "localhost" and asks in three locales without touching the application language.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Locale;
import org.junit.jupiter.api.Test;

/**
 * The print settings a connected printer offers, with the names of its print qualities in a
 * language: a demo printer names them in the application's language, a host printer in the
 * language asked for.
 */
class SettingsTest extends ServiceTest {
    private static final String SETTINGS = "/ops/printers/{printer}/settings/{lang}";
    /**
     * The filter gives a list of names; Spring's value() matcher compares a one-element list with
     * the single expected string.
     */
    private static final String LINE_TEXT = "$.printQualityModel.pairList[?(@.value == 'LineText')].name";

    @Test
    void aDemoPrinterOffersItsCatalogueAndNamesItsQualitiesInTheApplicationLanguage() throws Exception {
        connect(true, "PlotWave 750");
        // The default Locale is saved, so whatever default the language switch leaves behind is
        // put back in finally.
        Locale before = Locale.getDefault();
        try {
            mvc.perform(patch("/ops/printers/preferences/currentLanguage").param("lang", "de-DE")).andExpect(status().isOk());
            // The requested language matches the application language set just before, so this
            // request alone does not show which of the two the name follows.
            mvc.perform(get(SETTINGS, "PlotWave 750", "de-DE"))
                    .andExpect(jsonPath(LINE_TEXT).value("Linien und Text"))
                    .andExpect(jsonPath("$.printQualityModel.pcQualityList").value(contains("LineText", "Poster", "Standard")))
                    .andExpect(jsonPath("$.mediaModel.mediaTypes[*].mediaType.uniqueId").value(hasItem("recycled-paper")))
                    .andExpect(jsonPath("$.mediaModel.sizeTypes[*].rollSize.uniqueId").value(hasItem("iso-a1-roll")))
                    .andExpect(jsonPath("$.layoutModel.cutPolicyList[*].cutPolicy").value(contains("CutToImageSize", "CutToStandardSize")));
            // The application language is switched back before the English request, because a demo
            // printer names its qualities in that language and not in the one in the URL.
            mvc.perform(patch("/ops/printers/preferences/currentLanguage").param("lang", "en-US")).andExpect(status().isOk());
            mvc.perform(get(SETTINGS, "PlotWave 750", "en-US")).andExpect(jsonPath(LINE_TEXT).value("Line text"));
        } finally {
            // The cleanup responses are not checked, so a cleanup failure cannot hide the failure
            // of the test itself.
            mvc.perform(patch("/ops/printers/preferences/currentLanguage").param("lang", "en-US"));
            Locale.setDefault(before);
            // Disconnects, so later tests start without this printer connected.
            mvc.perform(delete("/ops/printers/{printer}", "PlotWave 750"));
        }
    }

    @Test
    void aHostPrinterNamesItsQualitiesInTheLocaleAskedFor() throws Exception {
        // false selects release mode, so the host printer at "localhost" is connected rather than
        // a demo one.
        connect(false, "localhost");
        try {
            mvc.perform(get(SETTINGS, "localhost", "de-DE")).andExpect(jsonPath(LINE_TEXT).value("Linien und Text"));
            // A bare language tag with no country, "fr", is also accepted.
            mvc.perform(get(SETTINGS, "localhost", "fr")).andExpect(jsonPath(LINE_TEXT).value("Lignes et texte"));
            mvc.perform(get(SETTINGS, "localhost", "en-US")).andExpect(jsonPath(LINE_TEXT).value("Line text"));
        } finally {
            mvc.perform(delete("/ops/printers/{printer}", "localhost"));
        }
    }
}
