/*
 * Exercises the document endpoints of a printer's current job through MockMvc: upload,
 * interpretation into a medium, splitting of multi-page PDFs, copies, order and sort, deletion and
 * clean-up, moves between printers, orientation changes and the document limit. Every test starts
 * from the set-up, which switches demo mode on, connects both printers and empties their jobs, so
 * each list and order begins empty. Uploads carry a client-chosen fileUUID, and interpretation
 * finishes after the upload has answered, so tests poll the document list or the event stream
 * before asserting. Images are drawn in memory with ImageIO and PDFs are built from PDFBox page
 * rectangles. Tests that change a setting, a field or a system property set a value back in a
 * finally block.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.endsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obdeza.ops.service.AddDocTracker;
import com.obdeza.ops.service.DeletedDocsManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * Documents of the current job through the REST API, on two demo printers: PlotWave 550 (rolls A0
 * and A1, an A3 tray) and PlotWave 750 (whose narrowest loaded roll is A2 tracing paper).
 */
class DocumentsTest extends ServiceTest {
    /**
     * Printer names used as the {printer} path variable of every request; they must match the demo
     * printers the back end knows.
     */
    private static final String P550 = "PlotWave 550";
    private static final String P750 = "PlotWave 750";
    /** 600 x 400 px at 72 dpi: 212 x 141 mm. */
    private static final byte[] PNG = image(600, 400, "png");
    /** 1000 x 3000 px at 72 dpi: 353 x 1058 mm. */
    private static final byte[] TIFF = image(1000, 3000, "tiff");
    /** 16000 x 10000 plotter units: 400 x 250 mm. */
    private static final byte[] HPGL = "IN;SP1;PU0,0;PD16000,0,16000,10000,0,10000,0,0;PU;SP0;".getBytes(StandardCharsets.US_ASCII);

    /**
     * A test lowers this bean's keepBeforeDeleteDurationMin field through reflection, so that
     * deleted files can be removed at once.
     */
    @Autowired
    private DeletedDocsManager deletedDocsManager;
    /**
     * A test calls this tracker directly to mark a remove-all as running on one printer.
     */
    @Autowired
    private AddDocTracker addDocTracker;

    @BeforeEach
    void connectTheTwoPrintersWithEmptyJobs() throws Exception {
        preference(ADVANCED, "demoMode", true);
        for (String printer : List.of(P550, P750)) {
            mvc.perform(put("/ops/printers/{printer}", printer));
            await(() -> json(get("/ops/printers/{printer}", printer)).path("connected").asBoolean());
            mvc.perform(delete(DOCS, printer)).andExpect(status().isOk());
        }
    }

    @Test
    void eachFileKindIsInterpretedAtItsSizeAssignedAMediumAndSentOverTheEventStream() throws Exception {
        MvcResult events = events();
        String png = UUID.randomUUID().toString();
        // The upload answers before interpretation, so its body still has copies -1; the medium
        // and the real copy count, 1, arrive later in the addFile event.
        mvc.perform(upload(P550, "photo.png", PNG, png))
                .andExpect(jsonPath("$.fileUUID").value(png)).andExpect(jsonPath("$.copies").value(-1));
        String event = awaitAddFile(events, png);
        assertTrue(event.contains("\"media\":\"A3\"") && event.contains("\"copies\":1"), event);

        String tiff = assigned(P550, "scan.tif", TIFF);
        String hpgl = assigned(P550, "drawing.plt", HPGL);
        JsonNode list = json(get(DOCS, P550));
        // Worked sizes: the 212 x 141 mm PNG fits the A3 tray (297 x 420 mm), as does the 400 x
        // 250 mm plot, while the 353 x 1058 mm scan is longer than an A3 sheet and goes on a roll,
        // here the A1 roll.
        assertEquals(List.of("A3", "A1 roll", "A3"), texts(list, "/media"));
        assertEquals(List.of(png, tiff, hpgl), texts(list, "/fileUUID"));
        // the plot (wider than high) goes short edge across the A3 sheet: turned a quarter
        assertEquals("90 °", list.get(2).at("/template/printProfileLite/rotation/rotationDegrees").asText());
        // The tall scan already has its 353 mm short edge across the roll, so it stays unturned.
        assertEquals("0 °", list.get(1).at("/template/printProfileLite/rotation/rotationDegrees").asText());
    }

    @Test
    void aMultiPagePdfIsSplitIntoOnePartPerPageTakingTheUploadsPlaceInTheOrder() throws Exception {
        String pdf = UUID.randomUUID().toString();
        String png = UUID.randomUUID().toString();
        // The order names the PDF's id before it is uploaded; its pages must later take that one
        // slot, ahead of the PNG.
        order(P550, "{\"op\":\"add\",\"value\":[\"" + pdf + "\",\"" + png + "\"]}");
        mvc.perform(upload(P550, "photo.png", PNG, png));
        // Four pages: A4 portrait, A3 turned to landscape, A1, and a 36 x 48 in page (72 points
        // per inch).
        mvc.perform(upload(P550, "plans.pdf", pdf(PDRectangle.A4, landscape(PDRectangle.A3), PDRectangle.A1,
                new PDRectangle(36 * 72, 48 * 72)), pdf)).andExpect(jsonPath("$.fileUUID").value(pdf));
        // Polled because the split and the interpretation of each page finish in the background;
        // five entries are four pages plus the PNG.
        await(() -> json(get(DOCS, P550)).size() == 5 && !texts(json(get(DOCS, P550)), "/media").contains(null));

        JsonNode list = json(get(DOCS, P550));
        assertEquals(List.of("plans - page 1.pdf", "plans - page 2.pdf", "plans - page 3.pdf", "plans - page 4.pdf",
                "photo.png"), texts(list, "/name"));
        // The order endpoint lists the same ids in the same sequence as the document list.
        assertEquals(texts(list, "/fileUUID"), texts(json(get(DOCS + "/order", P550)), ""));
        // Each page keeps the PDF's id as parent and the PNG, never split, has an empty parent;
        // the pages' own ids differ from it.
        assertEquals(List.of(pdf, pdf, pdf, pdf, ""), texts(list, "/parentFileUUID"));
        assertEquals(List.of("4", "4", "4", "4", "0"), texts(list, "/splittedParts"));
        // A4 and landscape A3 fit the A3 tray, the A1 page needs the A1 roll, and the oversized
        // page goes on the widest roll, A0.
        assertEquals(List.of("A3", "A3", "A1 roll", "A0 roll", "A3"), texts(list, "/media"));
        assertEquals("1", list.get(0).path("pageCount").asText());
        // 36 x 48 in is wider than the widest roll (A0, 841 mm): scaled to fit it
        assertEquals("91.97 %", list.get(3).at("/template/printProfileLite/scale/captionValue").asText());
    }

    @Test
    void aMultiPagePdfStaysOneDocumentWhenTheGeneralSettingKeepsItWhole() throws Exception {
        // The full preferences body is kept as text so the finally block can patch it back
        // unchanged.
        String before = mvc.perform(get("/ops/printers/preferences")).andReturn().getResponse().getContentAsString();
        mvc.perform(patch("/ops/printers/preferences").contentType(MediaType.APPLICATION_JSON)
                .content(((ObjectNode) mapper.readTree(before)).put("multiPagePdfPreferences", true).toString()));
        try {
            String id = assigned(P550, "plans.pdf", pdf(PDRectangle.A4, PDRectangle.A3));
            // With the setting on, the two-page PDF is one document with pageCount 2 and no parent
            // id.
            mvc.perform(get(DOCS + "/{id}", P550, id)).andExpect(jsonPath("$.pageCount").value(2))
                    .andExpect(jsonPath("$.parentFileUUID").value(""));
            assertEquals(1, json(get(DOCS, P550)).size());
        } finally {
            mvc.perform(patch("/ops/printers/preferences").contentType(MediaType.APPLICATION_JSON).content(before));
        }
    }

    @Test
    void anUnreadableFileEndsInAnInterpretationErrorThatTheToolTipTells() throws Exception {
        MvcResult events = events();
        String id = UUID.randomUUID().toString();
        // The bytes are plain text under a .pdf name, so interpretation fails.
        mvc.perform(upload(P550, "notes.pdf", "not a document".getBytes(StandardCharsets.US_ASCII), id));
        assertTrue(awaitAddFile(events, id).contains("\"error\":true"));
        // A failed document keeps copies -1 and gets no media; its tooltip ends with the
        // interpretation error.
        mvc.perform(get(DOCS + "/{id}", P550, id)).andExpect(jsonPath("$.error").value(true))
                .andExpect(jsonPath("$.copies").value(-1)).andExpect(jsonPath("$.media").doesNotExist())
                .andExpect(jsonPath("$.toolTipMessage", endsWith("The document could not be interpreted.")));
    }

    @Test
    void theCopiesOfADocumentChangeAndAnUnknownDocumentIsNotFound() throws Exception {
        String id = assigned(P550, "photo.png", PNG);
        mvc.perform(patch(DOCS + "/{id}", P550, id).contentType(MediaType.APPLICATION_JSON).content("{\"copies\":3}"))
                .andExpect(jsonPath("$.copies").value(3));
        mvc.perform(get(DOCS + "/{id}", P550, id)).andExpect(jsonPath("$.copies").value(3));
        String unknown = UUID.randomUUID().toString();
        // Patching an id the job does not hold answers 404, while reading one answers 200 with an
        // empty body.
        mvc.perform(patch(DOCS + "/{id}", P550, unknown).contentType(MediaType.APPLICATION_JSON).content("{\"copies\":2}"))
                .andExpect(status().isNotFound());
        mvc.perform(get(DOCS + "/{id}", P550, unknown)).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void documentsAreMovedInTheOrderAndSortedByNameAndAMoveForgetsTheSort() throws Exception {
        String c = assigned(P550, "c.png", PNG);
        String a = assigned(P550, "a.png", PNG);
        String b = assigned(P550, "b.png", PNG);
        // A move takes a list of source indexes and one target index: the third document, b, goes
        // to the front, giving b, c, a.
        mvc.perform(patch(DOCS + "/order", P550).contentType(MediaType.APPLICATION_JSON)
                .content("{\"op\":\"move\",\"from\":[2],\"path\":0}")).andExpect(jsonPath("$", contains(b, c, a)));
        assertEquals(List.of("b.png", "c.png", "a.png"), texts(json(get(DOCS, P550)), "/name"));
        // After a manual move the sort type reads 0, meaning no sort.
        mvc.perform(get(DOCS + "/sortType", P550)).andExpect(content().string("0"));

        // Sort type 1 orders names ascending, -1 descending, and any other value is refused with
        // 400.
        mvc.perform(put(DOCS + "/sortType", P550).contentType(MediaType.APPLICATION_JSON).content("1"))
                .andExpect(jsonPath("$", contains(a, b, c)));
        mvc.perform(put(DOCS + "/sortType", P550).contentType(MediaType.APPLICATION_JSON).content("-1"))
                .andExpect(jsonPath("$", contains(c, b, a)));
        assertEquals(List.of("c.png", "b.png", "a.png"), texts(json(get(DOCS, P550)), "/name"));
        mvc.perform(get(DOCS + "/sortType", P550)).andExpect(content().string("-1"));
        mvc.perform(put(DOCS + "/sortType", P550).contentType(MediaType.APPLICATION_JSON).content("2"))
                .andExpect(status().isBadRequest());

        // Moving the first document, c, to index 2 gives b, a, c and resets the sort type to 0, as
        // the next two assertions check.
        order(P550, "{\"op\":\"move\",\"from\":[0],\"path\":2}");
        mvc.perform(get(DOCS + "/order", P550)).andExpect(jsonPath("$", contains(b, a, c)));
        mvc.perform(get(DOCS + "/sortType", P550)).andExpect(content().string("0"));
    }

    @Test
    void documentsAreDeletedOneByAListOrAllAndTheirFilesRemovedByTheCleanUp() throws Exception {
        // With a keep time of zero, deleteDocs removes the folders of deleted documents at once;
        // the finally block sets 60 back.
        ReflectionTestUtils.setField(deletedDocsManager, "keepBeforeDeleteDurationMin", 0);
        try {
            String one = assigned(P550, "one.png", PNG);
            String two = assigned(P550, "two.png", PNG);
            String three = assigned(P550, "three.png", PNG);
            String four = assigned(P550, "four.png", PNG);
            List<Path> folders = new ArrayList<>();
            // The folder of each document's file is kept before deleting, because the list no
            // longer shows deleted documents.
            for (JsonNode document : json(get(DOCS, P550))) {
                folders.add(Path.of(document.path("path").asText()).getParent());
            }
            mvc.perform(delete(DOCS + "/{id}", P550, one)).andExpect(status().isOk());
            // as many ids as documents, but naming only one of them
            mvc.perform(delete(DOCS, P550).contentType(MediaType.APPLICATION_JSON)
                    .content("[\"" + two + "\",\"" + UUID.randomUUID() + "\",\"" + UUID.randomUUID() + "\"]"));
            assertEquals(List.of(three, four), texts(json(get(DOCS, P550)), "/fileUUID"));
            // A delete without a body clears the whole job, its list and its order.
            mvc.perform(delete(DOCS, P550)).andExpect(status().isOk());
            assertEquals(0, json(get(DOCS, P550)).size());
            assertEquals(0, json(get(DOCS + "/order", P550)).size());

            // Deleting from the job leaves the files on disk; only the clean-up run removes them.
            assertTrue(folders.stream().allMatch(Files::exists));
            deletedDocsManager.deleteDocs();
            assertTrue(folders.stream().noneMatch(Files::exists), folders::toString);
        } finally {
            ReflectionTestUtils.setField(deletedDocsManager, "keepBeforeDeleteDurationMin", 60);
        }
    }

    @Test
    void documentsMovedToAnotherPrinterAreInterpretedThereAgainInItsOrder() throws Exception {
        String png = assigned(P550, "photo.png", PNG);
        String pdf = UUID.randomUUID().toString();
        mvc.perform(upload(P550, "plans.pdf", pdf(PDRectangle.A4, landscape(PDRectangle.A3)), pdf));
        await(() -> json(get(DOCS, P550)).size() == 3 && !texts(json(get(DOCS, P550)), "/media").contains(null));
        ArrayNode moved = mapper.createArrayNode();
        for (JsonNode document : json(get(DOCS, P550))) {
            // Only page 2 of the split PDF and the PNG are moved; page 1 stays on the first
            // printer.
            if (document.path("name").asText().equals("plans - page 2.pdf")) {
                moved.add(document);
            } else if (document.path("fileUUID").asText().equals(png)) {
                // a client may leave the parent id out
                moved.add(mapper.createObjectNode().put("name", "photo.png").put("fileUUID", png).put("printerName", P550));
            }
        }
        // A PUT of document objects to the second printer's job moves them there: they leave the
        // first printer and are interpreted again on the second.
        mvc.perform(put(DOCS, P750).contentType(MediaType.APPLICATION_JSON).content(moved.toString())).andExpect(status().isOk());

        assertEquals(List.of("plans - page 1.pdf"), texts(json(get(DOCS, P550)), "/name"));
        await(() -> !texts(json(get(DOCS, P750)), "/media").contains(null) && json(get(DOCS, P750)).size() == 2);
        JsonNode list = json(get(DOCS, P750));
        // The second printer's narrowest loaded roll is A2, and both moved documents land on it.
        assertEquals(List.of("A2 roll", "A2 roll"), texts(list, "/media"));
        assertEquals(List.of(P750, P750), texts(list, "/printerName"));
        // The moved documents join the second printer's order in the same sequence as its list.
        assertEquals(texts(list, "/fileUUID"), texts(json(get(DOCS + "/order", P750)), ""));
    }

    @Test
    void changingTheInputOrientationOfADocumentTurnsItsLayoutAndIsSentOverTheEventStream() throws Exception {
        // The model lists the orientations a client may choose besides the default AsInFile.
        mvc.perform(get("/ops/printers/{printer}/document/properties/model", P550))
                .andExpect(jsonPath("$.readOrientationValues", contains("Landscape", "Portrait")));
        String id = assigned(P550, "scan.tif", TIFF);
        String properties = "/ops/printers/{printer}/document/properties";
        // The properties of the chosen documents come wrapped; the test edits the wrapper's node
        // in place and sends the whole wrapper back in the patch.
        JsonNode wrapper = json(get(properties, P550).param("ids", id));
        JsonNode imageOrientation = wrapper.at("/documentProperties/0/imageOrientation");
        assertEquals("AsInFile", imageOrientation.path("imageOrientation").asText());
        assertEquals("0 °", json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/rotation/rotationDegrees").asText());

        MvcResult events = events();
        ((ObjectNode) imageOrientation).put("imageOrientation", "Landscape");
        mvc.perform(patch(properties, P550).contentType(MediaType.APPLICATION_JSON).content(wrapper.toString()))
                .andExpect(status().isOk());
        // The re-interpretation after the patch sends a new addFile event for the document;
        // waiting for it means the rotation read next is the new one.
        awaitAddFile(events, id);
        // read as landscape, the tall scan is turned; the roll still takes its short edge across
        assertEquals("180 °", json(get(DOCS + "/{id}", P550, id)).at("/template/printProfileLite/rotation/rotationDegrees").asText());
        mvc.perform(get(properties, P550).param("ids", id))
                .andExpect(jsonPath("$.documentProperties[0].imageOrientation.imageOrientation").value("Landscape"));
    }

    @Test
    void anUploadBeyondTheDocumentLimitIsRefusedWithTheLimitInTheMessage() throws Exception {
        // The document limit is read from a system property, set to 1 here so that the second
        // upload goes over it.
        System.setProperty("oce.proxima.client.job.document.count.max", "1");
        try {
            assigned(P550, "first.png", PNG);
            // Going over the limit answers 500 with a message, and the refused upload never enters
            // the job.
            mvc.perform(upload(P550, "second.png", PNG, UUID.randomUUID().toString()))
                    .andExpect(status().isInternalServerError())
                    .andExpect(jsonPath("$.message").value("Too many documents in job. Max documents:1000"));
            assertEquals(1, json(get(DOCS, P550)).size());
        } finally {
            System.setProperty("oce.proxima.client.job.document.count.max", "1000");
        }
    }

    @Test
    void anUploadMovedToAnotherPrinterIsNotDroppedByARemoveAllOnItsFirstPrinter() throws Exception {
        String id = UUID.randomUUID().toString();
        // The document is first put on the second printer's job as moved from the first, before
        // its file has been uploaded anywhere.
        mvc.perform(put(DOCS, P750).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"name\":\"\",\"fileUUID\":\"" + id + "\",\"printerName\":\"" + P550 + "\",\"parentFileUUID\":\"\"}]"));
        // Marks a remove-all as running for the user admin on the first printer while the upload
        // arrives there; the finally block ends the mark even if the upload fails.
        addDocTracker.markForDeletion("admin", P550);
        try {
            mvc.perform(upload(P550, "photo.png", PNG, id)).andExpect(status().isOk());
        } finally {
            addDocTracker.markEndDeletion("admin", P550);
        }
        // The upload must still reach the second printer and be interpreted there; copies 1 shows
        // the interpretation has finished.
        await(() -> json(get(DOCS, P750)).path(0).path("copies").asInt() == 1);
        assertEquals(List.of(id), texts(json(get(DOCS, P750)), "/fileUUID"));
    }

    private MockMultipartHttpServletRequestBuilder upload(String printer, String name, byte[] bytes, String id) {
        // The cast is needed because param returns the plain request builder type; the part name
        // "file" and the fileUUID parameter are what the upload endpoint reads.
        return (MockMultipartHttpServletRequestBuilder) multipart(DOCS, printer)
                .file(new MockMultipartFile("file", name, null, bytes)).param("fileUUID", id);
    }

    private void order(String printer, String body) throws Exception {
        // Sends one JSON patch to the order endpoint and expects 200; it serves both a pre-set
        // order of ids and a move.
        mvc.perform(patch(DOCS + "/order", printer).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private static PDRectangle landscape(PDRectangle page) {
        // Swaps width and height, turning a portrait page into landscape or back.
        return new PDRectangle(page.getHeight(), page.getWidth());
    }

    private static byte[] image(int width, int height, String format) {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // A one-bit image of the given pixel size in the given ImageIO format; with no
            // resolution stored, the sizes noted on the fields assume 72 dpi.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY), format, out);
            return out.toByteArray();
        } catch (IOException e) {
            // Wrapped unchecked because the method runs from static field initialisers, which
            // cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
