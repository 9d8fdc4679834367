/*
 * Tests the template endpoints of a demo printer that is connected before each test and
 * disconnected after it, so every test starts a fresh printer session. Each test calls the
 * endpoints through the MockMvc instance inherited from the base class and reads the JSON answers
 * with small helpers: add returns the newly added template, find looks a template up by uid, and
 * export produces template-file bytes that importOtz uploads again. Tests that expect an
 * asynchronous templatesUpdated event open the event stream before the request that causes the
 * event, then wait on that stream with awaitTemplatesUpdated.
 */
package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The templates of a connected demo printer: the built-in one and the user's, which are stored per
 * printer and exported to and imported from template files (OTZ).
 */
class TemplatesTest extends ServiceTest {
    private static final String PRINTER = "PlotWave 750";
    /**
     * The first variable argument of every request built on this path fills {printer}, and any
     * further arguments fill the later placeholders in order.
     */
    private static final String TEMPLATES = "/ops/printers/{printer}/templates";


    @BeforeEach
    void connectPrinter() throws Exception {
        connect(true, PRINTER);
    }

    @AfterEach
    void disconnectPrinter() throws Exception {
        // Disconnecting ends the session, and
        // userTemplatesAndTheDefaultOneAreStoredAndReadBackInANewSession relies on this to read
        // the stored templates back. The status is not checked, so tests that already disconnected
        // still pass here.
        mvc.perform(delete("/ops/printers/{printer}", PRINTER));
    }

    @Test
    void anAddedTemplateFollowsTheBuiltInOneAndTheDefaultStateChangesAreSentAsEvents() throws Exception {
        // Adding answers the whole list: the built-in template comes first, still carrying its
        // unresolved name key, and the new template comes last.
        JsonNode list = json(post(TEMPLATES + "/add", PRINTER));
        assertEquals("@DEFAULT_NAME_KEY@", list.get(0).get("templateName").asText());
        String id = list.get(list.size() - 1).get("uid").asText();
        // The event stream is opened before the default is changed, so the wait below covers the
        // event that the change causes.
        MvcResult events = events();

        mvc.perform(patch(TEMPLATES + "/default/{id}", PRINTER, id)).andExpect(status().isOk());
        // The predicate holds only when the new template is the single default one.
        awaitTemplatesUpdated(events, templates -> isDefault(templates, id));
        mvc.perform(get(TEMPLATES + "/currentTemplate/{lang}", PRINTER, "en-US")).andExpect(jsonPath("$.uid").value(id));

        // Deleting the current default makes the built-in template, first in the list, the default
        // again, and another templatesUpdated event reports this.
        list = json(delete(TEMPLATES + "/delete/{id}", PRINTER, id));
        assertTrue(list.get(0).get("default").asBoolean());
        assertFalse(list.toString().contains(id));
        awaitTemplatesUpdated(events, templates -> isDefault(templates, templates.get(0).get("uid").asText()));
    }

    @Test
    void anEditSessionChangesACopyThatSavingStoresUnderTheNewNameAndCancellingDrops() throws Exception {
        JsonNode added = add();
        String id = added.get("uid").asText();
        // The edit endpoint answers the session id as plain text, and that id addresses the later
        // patch, save and cancel calls.
        String session = mvc.perform(post(TEMPLATES + "/edit/{id}", PRINTER, id)).andReturn().getResponse().getContentAsString();
        mvc.perform(patch(TEMPLATES + "/edit/{session}", PRINTER, session).contentType(MediaType.APPLICATION_JSON).content(quality("Poster")))
                .andExpect(jsonPath("$.printProfileLite.printQualityCaption").value("Poster"));
        // The patch changed only the session's copy, so the stored template still shows its
        // initial caption.
        assertEquals("Line text", find(json(get(TEMPLATES, PRINTER)), id).at("/printProfileLite/printQualityCaption").asText());

        // Saving takes the new name together with the document properties that the added template
        // carried as documentPropertiesDTO, and it keeps the template's uid.
        ObjectNode save = mapper.createObjectNode().put("templateName", "Posters " + id);
        save.set("documentProperties", added.get("documentPropertiesDTO"));
        mvc.perform(patch(TEMPLATES + "/edit/save/{session}", PRINTER, session).contentType(MediaType.APPLICATION_JSON).content(save.toString()))
                .andExpect(jsonPath("$.uid").value(id));
        JsonNode saved = find(json(get(TEMPLATES, PRINTER)), id);
        assertEquals("Posters " + id, saved.get("templateName").asText());
        assertEquals("Poster", saved.at("/printProfileLite/printQualityCaption").asText());

        // A second session on the now-saved template is changed and then cancelled. Cancelling
        // answers the stored version, and the list shows that the Standard change was dropped.
        session = mvc.perform(post(TEMPLATES + "/edit/{id}", PRINTER, id)).andReturn().getResponse().getContentAsString();
        mvc.perform(patch(TEMPLATES + "/edit/{session}", PRINTER, session).contentType(MediaType.APPLICATION_JSON).content(quality("Standard")));
        mvc.perform(patch(TEMPLATES + "/edit/cancel/{session}", PRINTER, session))
                .andExpect(jsonPath("$.printProfileLite.printQualityCaption").value("Poster"));
        assertEquals("Poster", find(json(get(TEMPLATES, PRINTER)), id).at("/printProfileLite/printQualityCaption").asText());
    }

    @Test
    void anExportedTemplateDeletedAndImportedBackHasItsSettings() throws Exception {
        JsonNode added = add();
        String id = added.get("uid").asText();
        // The quality is changed in place before export, so the round trip shows that the setting
        // travels in the file.
        patchTemplate(id, quality("Poster"));
        byte[] otz = export(id);

        mvc.perform(delete(TEMPLATES + "/delete/{id}", PRINTER, id)).andExpect(status().isOk());
        JsonNode imported = importOtz(otz);
        // A null error means the import was accepted. The message shows the whole answer when this
        // fails.
        assertTrue(imported.get("error").isNull(), imported.toString());
        // The import answer lists the templates, with the imported one last. It is compared only
        // by name and caption, because the original was deleted.
        JsonNode back = last(imported.get("templates"));
        assertEquals(added.get("templateName").asText(), back.get("templateName").asText());
        assertEquals("Poster", back.at("/printProfileLite/printQualityCaption").asText());
    }

    @Test
    void theTemplateAppliedIsTheCurrentOneAndChangingTheCurrentOneMakesATemporaryCopy() throws Exception {
        JsonNode added = add();
        String id = added.get("uid").asText();
        String name = added.get("templateName").asText();
        mvc.perform(get(TEMPLATES + "/{id}", PRINTER, id)).andExpect(jsonPath("$.templateName").value(name));
        mvc.perform(get(TEMPLATES + "/currentTemplate/{lang}", PRINTER, "en-US")).andExpect(jsonPath("$.templateName").value(name));

        // With temporary set, the patch creates a copy of the current template named with a
        // trailing "*" instead of changing the stored template. The list still shows the stored
        // template's initial caption.
        ObjectNode change = (ObjectNode) mapper.readTree(quality("Standard"));
        change.put("temporary", true);
        mvc.perform(patch(TEMPLATES + "/currentTemplate", PRINTER).contentType(MediaType.APPLICATION_JSON).content(change.toString()))
                .andExpect(jsonPath("$.templateName").value(name + "*"))
                .andExpect(jsonPath("$.temporary").value(true));
        mvc.perform(get(TEMPLATES + "/currentTemplate/{lang}", PRINTER, "en-US"))
                .andExpect(jsonPath("$.templateName").value(name + "*"))
                .andExpect(jsonPath("$.printProfileLite.printQualityCaption").value("Standard"));
        assertEquals("Line text", find(json(get(TEMPLATES, PRINTER)), id).at("/printProfileLite/printQualityCaption").asText());
    }

    @Test
    void userTemplatesAndTheDefaultOneAreStoredAndReadBackInANewSession() throws Exception {
        String id = add().get("uid").asText();
        mvc.perform(patch(TEMPLATES + "/default/{id}", PRINTER, id)).andExpect(status().isOk());
        mvc.perform(delete("/ops/printers/{printer}", PRINTER));
        // The reconnect starts a new session, so the default flag can only come from what was
        // stored for the printer.
        connect(true, PRINTER);
        JsonNode list = json(get(TEMPLATES, PRINTER));
        assertTrue(find(list, id).get("default").asBoolean());
        assertFalse(list.get(0).get("default").asBoolean());
    }

    @Test
    void aBulkUpdateOfATemplateAppliesTheValueOfTheMediaSize() throws Exception {
        String id = add().get("uid").asText();
        // The roll size of the second media size type reported in the printer settings is the
        // value for the bulk update. The stored caption must become its friendlyName.
        JsonNode rollSize = json(get("/ops/printers/{printer}/settings", PRINTER)).at("/mediaModel/sizeTypes/1/rollSize");
        ObjectNode body = mapper.createObjectNode().put("uid", id);
        body.putObject("printProfileLite").putObject("mediaSize").set("value", rollSize);
        patchTemplate(id, body.toString());
        assertEquals(rollSize.get("friendlyName").asText(), find(json(get(TEMPLATES, PRINTER)), id).at("/printProfileLite/mediaSize/caption").asText());
    }

    @Test
    void anImportedTemplateNamingAMediaTypeThePrinterLacksIsErroneous() throws Exception {
        String id = add().get("uid").asText();
        patchTemplate(id, "{\"printProfileLite\":{\"settingType\":\"MEDIA_TYPE\",\"mediaType\":{\"uniqueId\":\"recycled-paper\"}}}");
        // The exported file is rewritten so that the media type names one the printer doesn't
        // have.
        byte[] otz = replaceInTemplates(export(id), "recycled-paper", "recycled-pap3r");

        JsonNode imported = last(importOtz(otz).get("templates"));
        assertTrue(imported.get("error").asBoolean());
        // The imported template is marked in error, with MEDIA_TYPE as the first setting its
        // warning lists. The template it was exported from stays error-free.
        assertEquals("MEDIA_TYPE", imported.at("/printProfileLite/warningDTO/tilesToColour/0").asText());
        assertFalse(find(json(get(TEMPLATES, PRINTER)), id).get("error").asBoolean());
    }

    @Test
    void anImportIsRefusedForACorruptFileAnotherPrinterModelAndTooManyTemplates() throws Exception {
        // Bytes that are not a template file are refused with the error code "file".
        assertEquals("file", importOtz("not a template file".getBytes(StandardCharsets.UTF_8)).get("error").asText());

        // A template exported from a second printer model is refused with "printer". That printer
        // is disconnected in finally, so a failed assertion does not leave its session open.
        connect(true, "colorWAVE T65");
        try {
            String colour = last(json(post(TEMPLATES + "/add", "colorWAVE T65"))).get("uid").asText();
            byte[] otz = mvc.perform(post(TEMPLATES + "/export", "colorWAVE T65").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"templates\":[\"" + colour + "\"],\"fileName\":\"colour.otz\"}")).andReturn().getResponse().getContentAsByteArray();
            assertEquals("printer", importOtz(otz).get("error").asText());
        } finally {
            mvc.perform(delete("/ops/printers/{printer}", "colorWAVE T65"));
        }

        String id = add().get("uid").asText();
        // The list size minus the built-in template is the number of user templates. Setting the
        // maximum to exactly that count makes the next import answer "reached".
        int userTemplates = json(get(TEMPLATES, PRINTER)).size() - 1;
        System.setProperty("oce.proxima.client.template.count.max", String.valueOf(userTemplates));
        try {
            assertEquals("reached", importOtz(export(id)).get("error").asText());
        } finally {
            // The maximum is a JVM-wide system property, so it is cleared in finally so that it
            // cannot cap later tests.
            System.clearProperty("oce.proxima.client.template.count.max");
        }
        // The list is still the user templates plus the built-in one, which shows that the refused
        // import added nothing.
        assertEquals(userTemplates + 1, json(get(TEMPLATES, PRINTER)).size());
    }

    @Test
    void aPrinterWhoseTemplatesWereNeverListedConnectsAgainWhileThoseOfAnotherAreListened() throws Exception {
        // Listing the first printer's templates happens before the second printer connects. The
        // reconnect is then bounded preemptively, so a hang fails after 10 seconds instead of
        // blocking the run.
        json(get(TEMPLATES, PRINTER));
        connect(true, "plotWAVE T75");
        try {
            mvc.perform(delete("/ops/printers/{printer}", "plotWAVE T75"));
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> connect(true, "plotWAVE T75"));
        } finally {
            mvc.perform(delete("/ops/printers/{printer}", "plotWAVE T75"));
        }
    }

    /** Every response read here must answer 200. */
    @Override
    protected JsonNode json(RequestBuilder request) throws Exception {
        // Every helper and test that reads JSON through this override therefore fails at once on a
        // non-200 answer.
        return json(mvc.perform(request).andExpect(status().isOk()));
    }

    /** Adds a template and gives it as listed (the last one). */
    private JsonNode add() throws Exception {
        return last(json(post(TEMPLATES + "/add", PRINTER)));
    }

    /**
     * Looks a template up by uid in a list. fail throws, and its generic return type lets it stand
     * as the method's result when no uid matches.
     */
    private static JsonNode find(JsonNode templates, String id) {
        for (JsonNode template : templates) {
            if (template.get("uid").asText().equals(id)) {
                return template;
            }
        }
        return fail("No template " + id + " in " + templates);
    }

    /**
     * Requires every template's default flag to equal whether its uid is the given id. For
     * example, with uids a (default) and b (not default), id a gives true and id b gives false. If
     * the id is absent, the result is true only when no template is the default.
     */
    private static boolean isDefault(JsonNode templates, String id) {
        for (JsonNode template : templates) {
            if (template.get("default").asBoolean() != template.get("uid").asText().equals(id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a PRINT_QUALITY setting body. The printContent passed in is what the tests then read
     * back as printProfileLite.printQualityCaption.
     */
    private static String quality(String printContent) {
        return "{\"printProfileLite\":{\"settingType\":\"PRINT_QUALITY\",\"printQuality\":{\"quality\":\"Normal\",\"printContent\":\""
                + printContent + "\",\"deviceEmulation\":\"None\"}}}";
    }

    /** Changes a user template in place (PATCH without the temporary flag). */
    private void patchTemplate(String id, String body) throws Exception {
        ObjectNode node = (ObjectNode) mapper.readTree(body);
        // The uid in the body selects the template, because the PATCH goes to the collection path.
        node.put("uid", id);
        mvc.perform(patch(TEMPLATES, PRINTER).contentType(MediaType.APPLICATION_JSON).content(node.toString())).andExpect(status().isOk());
    }

    private byte[] export(String id) throws Exception {
        // The export body selects the single template. The response body is the template file's
        // bytes.
        return mvc.perform(post(TEMPLATES + "/export", PRINTER).contentType(MediaType.APPLICATION_JSON)
                .content("{\"templates\":[\"" + id + "\"],\"fileName\":\"mine.otz\"}")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
    }

    private JsonNode importOtz(byte[] otz) throws Exception {
        // The template file is sent as the multipart part "file" with no content type.
        return json(multipart(TEMPLATES + "/import", PRINTER).file(new MockMultipartFile("file", "mine.otz", null, otz)));
    }

    /** Waits up to 10 seconds for a templatesUpdated event whose templates satisfy the condition. */
    private void awaitTemplatesUpdated(MvcResult events, Predicate<JsonNode> condition) throws Exception {
        awaitEvent(events, "templatesUpdated", data -> condition.test(data.get("templates")));
    }
}
