/*
 * Drives the document settings endpoints through MockMvc on two demo printers, P550 and T65, and
 * checks each change both in the documents read back and in the events streamed to clients. Each
 * test assigns HPGL rectangles built by plot or legendPlot to the current job. It then sends a
 * print profile change through change or applies a template through apply, and reads DOCS or waits
 * on a stream opened earlier with events and awaitEvent. Setup starts every test from empty jobs
 * under the built-in template, named @DEFAULT_NAME_KEY@. Media the printer lacks come from a
 * template exported, altered in its bytes and imported again, and are settled through
 * /settings/undefined with a context type.
 */
package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Settings of documents in the current job (PATCH /settings), templates applied to documents and
 * media the printer lacks (/settings/undefined), on demo printers: PlotWave 550 (rolls A0 plain
 * and A1 recycled paper, an A3 tray; its receiving tray takes no polyester film) and colorWAVE T65.
 */
class DocumentSettingsTest extends ServiceTest {
    private static final String P550 = "PlotWave 550";
    private static final String T65 = "colorWAVE T65";
    /**
     * Both paths take the printer name as their only template variable; segments such as /{id},
     * /add or /undefined are appended per request.
     */
    private static final String SETTINGS = "/ops/printers/{printer}/settings";
    private static final String TEMPLATES = "/ops/printers/{printer}/templates";

    /**
     * Runs before every test; demo mode is switched on before the printers are connected, and the
     * job of each printer is emptied.
     */
    @BeforeEach
    void connectWithAnEmptyJob() throws Exception {
        preference(ADVANCED, "demoMode", true);
        // Inches as the unit: the custom width of 10, the cut strips of 0.5 and 1 and the shifts
        // of 1.5 and 2 sent by the tests are read in inches.
        preference("/ops/printers/preferences", "metricsUnit", "Inch");
        for (String printer : List.of(P550, T65)) {
            // The connect request is sent twice and neither answer is checked; only the removal of
            // the job's documents must answer 200.
            mvc.perform(put("/ops/printers/{printer}", printer));
            mvc.perform(put("/ops/printers/{printer}", printer));
            // With the job empty, document lists read later hold just the documents a test
            // assigns, in the order it assigned them.
            mvc.perform(delete(DOCS, printer)).andExpect(status().isOk());
        }
        // the built-in template for new documents and the job
        mvc.perform(get(TEMPLATES + "/{id}", P550, json(get(TEMPLATES, P550)).at("/0/uid").asText())).andExpect(status().isOk());
    }

    @Test
    void aMediaSizeChangeOnTwoDocumentsReachesTheirModelsAndTheEventStream() throws Exception {
        // Plot units are 40 a millimetre, so wide is 400 x 250 mm and tall 200 x 750 mm; the
        // automatic media choice puts them on the A3 tray and the A1 roll.
        String wide = assigned(P550, "wide.plt", plot(16000, 10000));
        String tall = assigned(P550, "tall.plt", plot(8000, 30000));
        assertEquals(List.of("A3", "A1 roll"), texts(json(get(DOCS, P550)), "/media"));
        // The stream is opened before the change, so the updateFile and finishedBulkSettingsChange
        // events it causes can still be awaited afterwards.
        MvcResult events = events();
        // The roll size of the first size type in the settings model is sent back unchanged as the
        // new media size; the assertions below show it is the A0 roll.
        JsonNode a0 = json(get(SETTINGS, P550)).at("/mediaModel/sizeTypes/0/rollSize");

        ObjectNode lite = mapper.createObjectNode().put("settingType", "MEDIA_SIZE");
        lite.putObject("mediaSize").set("value", a0);
        // Both documents carry the built-in template, so the templates sent back keep its name
        // with an asterisk appended.
        JsonNode templates = change(P550, lite, wide, tall);
        assertEquals(List.of("@DEFAULT_NAME_KEY@*", "@DEFAULT_NAME_KEY@*"), texts(templates, "/template/templateName"));

        JsonNode documents = json(get(DOCS, P550));
        assertEquals(List.of("A0 roll", "A0 roll"), texts(documents, "/media"));
        assertEquals(List.of("A0 roll", "A0 roll"), texts(documents, "/template/printProfileLite/mediaSize/caption"));
        awaitEvent(events, "updateFile", data -> data.path("fileUUID").asText().equals(tall) && data.path("media").asText().equals("A0 roll"));
        // A single bulk event sums up the change: it lists both documents, each already on the A0
        // roll.
        JsonNode bulk = awaitEvent(events, "finishedBulkSettingsChange", data -> data.size() == 2);
        assertEquals(List.of("A0 roll", "A0 roll"), texts(bulk, "/media"));
    }

    @Test
    void mediaTypeSourceAndCutSettingsResolveToThePrintersMedia() throws Exception {
        String wide = assigned(P550, "wide.plt", plot(16000, 10000));
        String tall = assigned(P550, "tall.plt", plot(8000, 30000));
        // tracing paper is not loaded: it is printed from the catalogue, with a warning
        change(P550, lite("{'settingType':'MEDIA_TYPE','mediaType':{'uniqueId':'tracing-paper'}}"), wide, tall);
        JsonNode documents = json(get(DOCS, P550));
        assertEquals(List.of("Tracing paper", "Tracing paper"), texts(documents, "/template/printProfileLite/mediaTypeCaption"));
        // Only the first document's toasts are checked; they must hold exactly the one not-loaded
        // warning.
        assertEquals(List.of("warning.mediaTypeNotLoaded"), texts(documents.get(0).at("/template/printProfileLite/warningDTO/toasts"), "/message"));

        // A source names a feeder by type and index together with the media held there; choosing
        // the A3 tray with plain paper also replaces the tracing paper as media type.
        change(P550, lite("{'settingType':'MEDIA_SOURCE','mediaSource':{'type':'PortraitSheetFeeder',"
                + "'rollIndex':3,'mediaTypeName':'plain-paper','mediaSizeName':'A3','mediaTypeLongName':'Plain paper'}}"), wide, tall);
        // Cut to standard size with strips of 0.5 and 1 inch; the caption shows the trailing strip
        // as 1.0.
        change(P550, lite("{'settingType':'CUT_SIZE','cutSizeDto':{'cutPolicy':'CutToStandardSize',"
                + "'leadingEdge':0.5,'trailingEdge':1}}"), wide, tall);
        documents = json(get(DOCS, P550));
        assertEquals(List.of("A3", "A3"), texts(documents, "/media"));
        assertEquals(List.of("Plain paper", "Plain paper"), texts(documents, "/template/printProfileLite/mediaTypeCaption"));
        assertEquals("Tray 3 - A3 Portrait Plain paper", documents.get(0).at("/template/printProfileLite/mediaSource").asText());
        assertEquals("Standard\nLeading Strip: 0.5 Trailing Strip: 1.0", documents.get(1).at("/template/printProfileLite/cutSizeCaption").asText());
    }

    @Test
    void aFixedRotationAndACustomWidthLayEachDocumentOutOnItsOwn() throws Exception {
        String wide = assigned(P550, "wide.plt", plot(16000, 10000));
        String tall = assigned(P550, "tall.plt", plot(8000, 30000));
        // The turn is applied to each document on its own: the wide plot becomes 250 mm across and
        // stays on A3.
        change(P550, lite("{'settingType':'ROTATION','rotation':{'rotation':'Rotate90'}}"), wide, tall);
        // turned a quarter, the 750 mm long plot needs the A0 roll across
        assertEquals(List.of("A3", "A0 roll"), texts(json(get(DOCS, P550)), "/media"));

        // The factors asserted below are 254 mm (10 in) over each turned width: 254 / 250 = 101.6
        // % and 254 / 750 = 33.87 % after rounding.
        change(P550, lite("{'settingType':'SCALE','scale':{'currentSelectedScale':"
                + "'scaleImageToCustomWidthRB','customWidthValue':10}}"), wide, tall);
        JsonNode documents = json(get(DOCS, P550));
        // 10 in across: the wide plot is 250 mm across once turned, the tall one 750 mm
        assertEquals(List.of("101.6 %", "33.87 %"), texts(documents, "/template/printProfileLite/scale/captionValue"));
        // The scale change leaves the rotation set before it untouched on both documents.
        assertEquals(List.of("Rotate90", "Rotate90"), texts(documents, "/template/printProfileLite/rotation/rotation"));

        // the automatic choice is sent back under the name it is shown with
        change(P550, lite("{'settingType':'ROTATION','rotation':{'rotation':'Automatic'}}"), wide, tall);
        assertEquals(List.of("Automatic", "Automatic"), texts(json(get(DOCS, P550)), "/template/printProfileLite/rotation/rotation"));
    }

    @Test
    void anImageShiftWithinTheWidestRollIsKept() throws Exception {
        String wide = assigned(P550, "wide.plt", plot(16000, 10000));
        // Shifts of 1.5 and 2 inches, both enabled; both come back unchanged, compared as doubles
        // within 0.001.
        change(P550, lite("{'settingType':'POSITION','position':{'position':'CenterOfImage','horizontalShift':1.5,"
                + "'verticalShift':2,'horizontalShiftEnabled':true,'verticalShiftEnabled':true,'hasMargins':false}}"), wide);
        JsonNode position = json(get(DOCS + "/{id}", P550, wide)).at("/template/printProfileLite/position");
        assertEquals(1.5, position.get("horizontalShift").asDouble(), 1e-3);
        assertEquals(2, position.get("verticalShift").asDouble(), 1e-3);
        // switched off on both axes, the shift is off
        change(P550, lite("{'settingType':'POSITION','position':{'position':'CenterOfImage','horizontalShift':1.5,"
                + "'verticalShift':2,'horizontalShiftEnabled':false,'verticalShiftEnabled':false,'hasMargins':false}}"), wide);
        // The same shift values are sent as before, so only the enabled flags differ; the
        // horizontal flag is read back.
        assertFalse(json(get(DOCS + "/{id}", P550, wide)).at("/template/printProfileLite/position/horizontalShiftEnabled").asBoolean());
    }

    @Test
    void aScaleThatMakesTheImageWiderThanTheWidestRollIsToldWithTheLargestThatFits() throws Exception {
        String wide = assigned(P550, "wide.plt", plot(16000, 10000));
        // A toast message is this key followed by the largest scale that still fits, so the prefix
        // alone tells whether the warning is present.
        String tooBig = "CompositionViewDocumentPermissionsError.autoOfRangeScale.singleSelection|||";
        // At 100 % the 400 mm plot fits the widest roll, so no toast with this key may appear.
        change(P550, lite("{'settingType':'SCALE','scale':{'currentSelectedScale':'scaleCustomRB','customValue':100}}"), wide);
        assertFalse(toasts(wide).stream().anyMatch(message -> message.startsWith(tooBig)));
        change(P550, lite("{'settingType':'SCALE','scale':{'currentSelectedScale':'scaleCustomRB','customValue':400}}"), wide);
        // 400 mm across the 36 in roll: at most 228.6 %
        List<String> toasts = toasts(wide);
        assertTrue(toasts.contains(tooBig + "228.6"), toasts::toString);
    }

    @Test
    void theQualityColourAndPrintTargetOfAColourPrinterReachTheDocuments() throws Exception {
        // Both documents go to the colour printer, whose job setup emptied like the other one.
        String one = assigned(T65, "one.plt", plot(16000, 10000));
        String two = assigned(T65, "two.plt", plot(8000, 30000));
        change(T65, lite("{'settingType':'PRINT_QUALITY','printQuality':{'quality':'High'}}"), one, two);
        // Colour mode with a colour feel and the AdobeRGB space; only the rgb field is checked
        // afterwards.
        change(T65, lite("{'settingType':'COLOR_MODE','colorModeDTO':{'colorMode':'Color',"
                + "'colorFeel':{'id':'graphics-colors'},'rgb':'AdobeRGB'}}"), one, two);
        JsonNode documents = json(get(DOCS, T65));
        assertEquals(List.of("High", "High"), texts(documents, "/template/printProfileLite/printQualityCaption"));
        assertEquals(List.of("AdobeRGB", "AdobeRGB"), texts(documents, "/template/printProfileLite/colorModeDTO/rgb"));

        // the printer lists the monochrome CAD target: it prints black and white
        change(T65, lite("{'settingType':'PRINT_TARGET','printTarget':{'value':'CADMonochrome'}}"), one, two);
        assertEquals(List.of("BlackAndWhite", "BlackAndWhite"), texts(json(get(DOCS, T65)), "/template/printProfileLite/colorModeDTO/colorMode"));
    }

    @Test
    void aMediaTypeTheReceivingTrayCannotTakeContradictsTheDeliveryWhicheverChangesLast() throws Exception {
        String id = assigned(P550, "wide.plt", plot(16000, 10000));
        MvcResult events = events();
        // With the default media type, delivering to the integrated receiving tray raises no
        // contradiction.
        change(P550, lite("{'settingType':'PRINT_DELIVERY','printDeliveryDTO':{'outputDelivery':'IntegratedReceivingTray'}}"), id);
        assertFalse(json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/warningDTO/contradiction").asBoolean());
        // previousSettingValue tells the service the media type before the change, plain paper;
        // polyester film cannot go to the tray chosen just before.
        change(P550, lite("{'settingType':'MEDIA_TYPE','previousSettingValue':'plain-paper',"
                + "'mediaType':{'uniqueId':'polyester-film'}}"), id);
        // The contradiction arrives on the stream, in an updateFile event for this document with
        // the warning flag set.
        JsonNode warning = awaitEvent(events, "updateFile", contradiction(id)).at("/template/printProfileLite/warningDTO/contradictionDTO");
        assertEquals("settings.contradiction.mediaCannotGoToOutput", warning.path("label").asText());
        // the media type change can be reverted
        assertEquals("plain-paper", warning.at("/cancelButton/settingTile/settingValue").asText());
        // reported once: the document read afterwards shows no contradiction
        assertFalse(json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/warningDTO/contradiction").asBoolean());

        // Delivery goes back to Automatic while the document stays on polyester film.
        change(P550, lite("{'settingType':'PRINT_DELIVERY','printDeliveryDTO':{'outputDelivery':'Automatic'}}"), id);
        // A second stream opened after the first contradiction, so awaiting on it cannot match the
        // earlier event.
        MvcResult later = events();
        change(P550, lite("{'settingType':'PRINT_DELIVERY','previousSettingValue':'Automatic',"
                + "'printDeliveryDTO':{'outputDelivery':'IntegratedReceivingTray'}}"), id);
        // This time the delivery was changed last, so the OK button points at the media type
        // setting and the cancel button restores the previous delivery.
        warning = awaitEvent(later, "updateFile", contradiction(id)).at("/template/printProfileLite/warningDTO/contradictionDTO");
        assertTrue(warning.path("label").asText().startsWith("settings.contradiction.mediaNotDelivered"), warning::toString);
        assertEquals("MEDIA_TYPE", warning.at("/okButton/settingTile/settingType").asText());
        assertEquals("Automatic", warning.at("/cancelButton/settingTile/settingValue").asText());
    }

    @Test
    void aTemplateAppliedToADocumentGivesItItsSettingsAndName() throws Exception {
        String changed = assigned(P550, "one.plt", plot(16000, 10000));
        String kept = assigned(P550, "two.plt", plot(16000, 10000));
        // The add answer lists templates, and the last entry is the one just created.
        JsonNode template = last(json(post(TEMPLATES + "/add", P550)));
        String id = template.get("uid").asText();
        // The new template gets print quality with Poster content; the body names it by uid.
        mvc.perform(patch(TEMPLATES, P550).contentType(MediaType.APPLICATION_JSON).content("{\"uid\":\"" + id + "\",\"printProfileLite\":"
                + "{\"settingType\":\"PRINT_QUALITY\",\"printQuality\":{\"quality\":\"Normal\",\"printContent\":\"Poster\",\"deviceEmulation\":\"None\"}}}"))
                .andExpect(status().isOk());
        MvcResult events = events();

        // Applied to the first document only; the second keeps the built-in template.
        apply(P550, id, changed);
        // The bulk event lists one document, the only one the template was applied to.
        awaitEvent(events, "finishedBulkSettingsChange", data -> data.size() == 1);
        JsonNode documents = json(get(DOCS, P550));
        assertEquals(List.of(template.get("templateName").asText(), "@DEFAULT_NAME_KEY@"), texts(documents, "/template/templateName"));
        // Line text is the built-in template's print content, still shown for the untouched
        // document.
        assertEquals(List.of("Poster", "Line text"), texts(documents, "/template/printProfileLite/printQualityCaption"));
        // Documents stay in assignment order whichever of them got the template.
        assertEquals(List.of(changed, kept), texts(documents, "/fileUUID"));
    }

    @Test
    void aTemplateAskingForLegendDetectionHasTheDocumentReadAgainAndTurnedAsIfAddedUnderIt() throws Exception {
        String applied = assigned(P550, "legend.plt", legendPlot());
        JsonNode template = last(json(post(TEMPLATES + "/add", P550)));
        String id = template.get("uid").asText();
        // Editing runs in a session: the edit request answers with the session id as plain text,
        // which the save request then names.
        String session = mvc.perform(post(TEMPLATES + "/edit/{id}", P550, id)).andReturn().getResponse().getContentAsString();
        // The properties come from the template as the add answer returned it and are changed in
        // place: CAD orientation Standard with automatic legend position.
        ObjectNode properties = (ObjectNode) template.get("documentPropertiesDTO");
        ((ObjectNode) properties.get("imageOrientation")).put("imageOrientation", "CadOrientation").put("cadValue", "Standard");
        ((ObjectNode) properties.get("legendPosition")).put("legendPosition", "Automatic");
        ObjectNode save = mapper.createObjectNode().put("templateName", "Legend " + id);
        save.set("documentProperties", properties);
        mvc.perform(patch(TEMPLATES + "/edit/save/{session}", P550, session).contentType(MediaType.APPLICATION_JSON).content(save.toString()))
                .andExpect(status().isOk());
        // Before the template is applied, the document keeps the rotation it got under the
        // built-in template.
        assertEquals("90 °", rotation(applied));

        // Applying has the document read again; the new rotation appears later, so it is polled.
        apply(P550, id, applied);
        // Selecting the template makes it the one new documents are added under, as setup does for
        // the built-in one.
        mvc.perform(get(TEMPLATES + "/{id}", P550, id)).andExpect(status().isOk());
        String added = assigned(P550, "legend.plt", legendPlot());
        // the legend at the top left is brought to the bottom right either way
        await(() -> rotation(applied).equals("270 °"));
        // The document added after the selection is checked without waiting.
        assertEquals("270 °", rotation(added));
    }

    @Test
    void anEditLeavingADocumentOnMediaThePrinterLacksIsReportedAndFixedOnConfirmation() throws Exception {
        String id = assigned(P550, "wide.plt", plot(16000, 10000));
        // The document now carries a template whose media type the printer lacks.
        apply(P550, importedTemplateNamingAMissingMediaType(), id);
        // The media settled when the template was applied, kept to show the edit below leaves it
        // as it is.
        String media = json(get(DOCS + "/{id}", P550, id)).path("media").asText();
        MvcResult events = events();

        // A setting edit, here the print quality, has the document checked against the printer,
        // and the missing media type is found.
        change(P550, lite("{'settingType':'PRINT_QUALITY','printQuality':{'quality':'Normal',"
                + "'printContent':'Poster','deviceEmulation':'None'}}"), id);
        JsonNode undefined = awaitEvent(events, "undefinedresource", data -> data.path("contextType").asText().equals("SETTING_EDITION"));
        assertTrue(undefined.path("label").asText().contains("Recycled paper"), undefined::toString);
        // left as it was settled
        assertEquals(media, json(get(DOCS + "/{id}", P550, id)).path("media").asText());

        // Confirming with the OK button of the SETTING_EDITION context applies the pending edit
        // and replaces the missing type, as the updateFile event shows.
        mvc.perform(post(SETTINGS + "/undefined", P550).contentType(MediaType.APPLICATION_JSON)
                .content("{\"contextType\":\"SETTING_EDITION\",\"okButton\":{\"value\":true}}")).andExpect(status().isOk());
        JsonNode fixed = awaitEvent(events, "updateFile", data -> data.path("fileUUID").asText().equals(id));
        // The media type falls back to any type on plain paper, and the Poster content of the
        // confirmed edit is kept.
        assertEquals("Any Type\nPlain paper", fixed.at("/template/printProfileLite/mediaTypeCaption").asText());
        assertEquals("Poster", fixed.at("/template/printProfileLite/printQualityCaption").asText());
    }

    @Test
    void aSourceOrPrintTargetThePrinterLacksIsRefusedWithAnEventAndLeavesTheDocument() throws Exception {
        String id = assigned(P550, "wide.plt", plot(16000, 10000));
        MvcResult events = events();
        // Roll 2 with glossy paper names a source the printer does not hold, so the change is
        // refused with an undefinedresource event.
        change(P550, lite("{'settingType':'MEDIA_SOURCE','mediaSource':{'type':'RollFeeder',"
                + "'rollIndex':2,'mediaTypeName':'glossy-paper','mediaSizeName':'A1 roll'}}"), id);
        awaitEvent(events, "undefinedresource", data -> data.path("label").asText().equals("settings.undefined.media.source"));
        // The Photo target is refused as well, under a different label.
        change(P550, lite("{'settingType':'PRINT_TARGET','printTarget':{'value':'Photo'}}"), id);
        awaitEvent(events, "undefinedresource", data -> data.path("label").asText().equals("settings.contradiction.multiple.different.ipf"));
        // Neither refused change reached the document: its source is still Automatic and its
        // template name has no asterisk.
        JsonNode document = json(get(DOCS + "/{id}", P550, id));
        assertEquals("Automatic", document.at("/template/printProfileLite/mediaSource").asText());
        assertEquals("@DEFAULT_NAME_KEY@", document.at("/template/templateName").asText());
    }

    @Test
    void documentsOnMediaThePrinterLacksAreReportedBeforePrintingAndFixedWhenThePrintIsCancelled() throws Exception {
        String one = assigned(P550, "one.plt", plot(16000, 10000));
        String two = assigned(P550, "two.plt", plot(8000, 30000));
        // Only the first document gets the template with the missing media type.
        apply(P550, importedTemplateNamingAMissingMediaType(), one);
        // the first roll feeder holds plain A0 paper, not the recycled A1 roll
        change(P550, lite("{'settingType':'MEDIA_SOURCE','mediaSource':{'type':'RollFeeder',"
                + "'rollIndex':1,'mediaTypeName':'recycled-paper','mediaSizeName':'A1 roll','mediaTypeLongName':'Recycled paper'}}"), two);
        assertEquals(List.of("Recycled paper", "Roll 1 - A1 roll Recycled paper"),
                List.of(json(get(DOCS + "/{id}", P550, one)).at("/template/printProfileLite/mediaTypeCaption").asText(), source(two)));

        String undefined = SETTINGS + "/undefined";
        // The report is read before printing; only its context type is checked.
        JsonNode report = json(get(undefined, P550).param("contextType", "JOB_PRINTING"));
        assertEquals("JOB_PRINTING", report.path("contextType").asText());
        // the simulated printer uses its rolls up at each status reading and reloads one only
        // after a reading found it empty: the second roll must not run out during the fix
        await(() -> json(get("/ops/printers/{printer}/feeders", P550)).path(1).path("mediaLevel").asInt() >= 20);
        // Cancelling the print settles the report: the first document falls back to any type and
        // the second moves to the recycled A1 roll in feeder 2.
        mvc.perform(post(undefined, P550).contentType(MediaType.APPLICATION_JSON)
                .content("{\"contextType\":\"JOB_PRINTING\",\"cancelButton\":{\"value\":true}}")).andExpect(status().isOk());
        // The fix is applied later than the answer, so the caption is polled until it starts with
        // Any Type.
        await(() -> json(get(DOCS + "/{id}", P550, one)).at("/template/printProfileLite/mediaTypeCaption").asText().startsWith("Any Type\n"));
        assertEquals("Roll 2 - A1 roll Recycled paper", source(two));
        // Once settled, a new report for the same context reads as JSON null.
        assertTrue(json(get(undefined, P550).param("contextType", "JOB_PRINTING")).isNull());
    }

    @Test
    void aDocumentAddedUnderAnErroneousTemplateIsFixedAndTheTemplateOfTheJobToo() throws Exception {
        // The GET below selects the imported template for documents added afterwards.
        String id = importedTemplateNamingAMissingMediaType();
        // Opened before the addition so both of its events can be awaited.
        MvcResult events = events();
        mvc.perform(get(TEMPLATES + "/{id}", P550, id)).andExpect(status().isOk());
        String document = assigned(P550, "wide.plt", plot(16000, 10000));

        // One addition brings two events: DOCUMENT_ADDITION, whose label is a key and the missing
        // type's name joined by '|||', then DOCUMENT_ASSIGNMENT.
        assertEquals("add.file.contradiction.undefined.media.type|||Recycled paper",
                awaitEvent(events, "undefinedresource", data -> data.path("contextType").asText().equals("DOCUMENT_ADDITION")).path("label").asText());
        awaitEvent(events, "undefinedresource", data -> data.path("contextType").asText().equals("DOCUMENT_ASSIGNMENT"));
        // The added document itself falls back to any type on plain paper.
        assertEquals("Any Type\nPlain paper", json(get(DOCS + "/{id}", P550, document)).at("/template/printProfileLite/mediaTypeCaption").asText());
        // Each template adds its caption only when its uid is the imported one and an empty string
        // otherwise, so Any Type is found only if that template itself was fixed.
        List<String> captions = new ArrayList<>();
        json(get(TEMPLATES, P550)).forEach(t -> captions.add(t.get("uid").asText().equals(id) ? t.at("/printProfileLite/mediaTypeCaption").asText() : ""));
        assertTrue(captions.contains("Any Type"), captions::toString);
    }

    /** Imports a user template whose media type (recycled-pap3r) the printer lacks; its id. */
    private String importedTemplateNamingAMissingMediaType() throws Exception {
        // The add answer lists templates; the last is the one just created.
        String id = last(json(post(TEMPLATES + "/add", P550))).get("uid").asText();
        // The printer holds recycled paper, so this setting is accepted; the bytes are altered
        // only after export.
        mvc.perform(patch(TEMPLATES, P550).contentType(MediaType.APPLICATION_JSON).content("{\"uid\":\"" + id
                + "\",\"printProfileLite\":{\"settingType\":\"MEDIA_TYPE\",\"mediaType\":{\"uniqueId\":\"recycled-paper\"}}}")).andExpect(status().isOk());
        // The export answers with the template file as raw bytes, its file name given in the body.
        byte[] otz = mvc.perform(post(TEMPLATES + "/export", P550).contentType(MediaType.APPLICATION_JSON)
                .content("{\"templates\":[\"" + id + "\"],\"fileName\":\"t.otz\"}")).andReturn().getResponse().getContentAsByteArray();
        mvc.perform(delete(TEMPLATES + "/delete/{id}", P550, id)).andExpect(status().isOk());
        byte[] missing = replaceInTemplates(otz, "recycled-paper", "recycled-pap3r");
        // The import takes a multipart part named file; its answer holds a templates array whose
        // last entry is the imported template.
        JsonNode imported = json(multipart(TEMPLATES + "/import", P550).file(new MockMultipartFile("file", "t.otz", null, missing)));
        return last(imported.get("templates")).get("uid").asText();
    }

    /** The print profile lite of a change, written with single quotes. */
    private List<String> toasts(String id) throws Exception {
        return texts(json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/warningDTO/toasts"), "/message");
    }

    /**
     * Tests write JSON with single quotes to avoid escaping; every single quote becomes a double
     * quote before parsing, so values must not contain one.
     */
    private ObjectNode lite(String json) throws Exception {
        return (ObjectNode) mapper.readTree(json.replace('\'', '"'));
    }

    /** Sends the setting change for the documents (as the client does, with their template names); the templates sent back. */
    private JsonNode change(String printer, ObjectNode lite, String... ids) throws Exception {
        ObjectNode body = mapper.createObjectNode();
        // One entry per id, each with the document's template name and uid read first.
        ArrayNode documents = body.putArray("displayDocuments");
        for (String id : ids) {
            JsonNode document = json(get(DOCS + "/{id}", printer, id));
            ObjectNode template = documents.addObject().put("fileUUID", id).putObject("template");
            template.put("templateName", document.at("/template/templateName").asText()).put("uid", document.at("/template/uid").asText());
            // The same lite node is placed under every document, so all receive the identical
            // change.
            template.set("printProfileLite", lite);
        }
        // The answer must be 200, checked by the json override; its body holds the resulting
        // templates.
        return json(patch(SETTINGS, printer).contentType(MediaType.APPLICATION_JSON).content(body.toString()));
    }

    private void apply(String printer, String template, String... ids) throws Exception {
        // The body is the bare JSON array of the document ids the template is applied to.
        mvc.perform(post(TEMPLATES + "/{id}", printer, template).contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(ids))).andExpect(status().isOk());
    }

    private String source(String id) throws Exception {
        return json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/mediaSource").asText();
    }

    private String rotation(String id) throws Exception {
        return json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/rotation/rotationDegrees").asText();
    }

    /** Every response read here must answer 200. */
    @Override
    protected JsonNode json(RequestBuilder request) throws Exception {
        return json(mvc.perform(request).andExpect(status().isOk()));
    }

    /** A rectangle of the size in plotter units (40 a millimetre). */
    private static byte[] plot(int width, int height) {
        // HPGL: initialise, take pen 1, move to the origin with the pen up, draw the four sides
        // with the pen down, then lift and put the pen away; plot(16000, 10000) is a 400 x 250 mm
        // outline.
        return ("IN;SP1;PU0,0;PD" + width + ",0," + width + "," + height + ",0," + height + ",0,0;PU;SP0;").getBytes(StandardCharsets.US_ASCII);
    }

    /** A 400 x 250 mm frame with a filled legend block at its top left. */
    private static byte[] legendPlot() {
        StringBuilder plot = new StringBuilder("IN;SP1;PU0,0;PD16000,0,16000,10000,0,10000,0,0;");
        // Strokes 20 units (0.5 mm) apart from y 8000 to 9980, 100 in all, each 4000 units (100
        // mm) long, fill a block of about 100 x 50 mm against the top edge at y 10000.
        for (int y = 8000; y < 10000; y += 20) {
            plot.append("PU0,").append(y).append(";PD4000,").append(y).append(';');
        }
        return plot.append("PU;SP0;").toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static Predicate<JsonNode> contradiction(String id) {
        // Matches only events for the given document whose warning has the contradiction flag set.
        return data -> data.path("fileUUID").asText().equals(id) && data.at("/template/printProfileLite/warningDTO/contradiction").asBoolean();
    }
}
