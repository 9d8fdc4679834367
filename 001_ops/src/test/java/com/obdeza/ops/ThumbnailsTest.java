/*
 * Tests document previews on a demo printer whose preview is set to 1000 x 600 pixels before every
 * test, with the job emptied first. Each test uploads a generated PDF page, PNG image or plotter
 * file through assigned, which waits for the document's addFile event. The thumbnail helper then
 * starts generation and polls until the status reports done or failed. Assertions compare the
 * returned rectangles with millimetre sizes converted by PX_PER_MM, and they decode the base64
 * images to check their size and the colour bands that remain after crops and rotations. Crops and
 * reverts are followed by another wait for addFile before the thumbnail is read again.
 */
package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Previews of documents on the demo PlotWave 550 (rolls A0 and A1, an A3 tray; 36 in printable),
 * in a preview of 1000 x 600 pixels: the roll width spans 580 pixels, the media starts at x 79.
 */
class ThumbnailsTest extends ServiceTest {
    private static final String PRINTER = "PlotWave 550";
    private static final String THUMBNAIL = "/ops/printers/{printer}/thumbnail";
    /** Preview pixels per millimetre. */
    private static final double PX_PER_MM = 580 / (36 * 25.4);
    /** 400 x 5000 mm (40 plotter units a millimetre). */
    private static final byte[] LONG_PLOT = "IN;SP1;PU0,0;PD16000,0,16000,200000,0,200000,0,0;PU;".getBytes(StandardCharsets.US_ASCII);
    /** 14 x 14 m: at the smallest scale (10 %) wider than the widest roll and longer than the preview. */
    private static final byte[] HUGE_PLOT = "IN;SP1;PU0,0;PD560000,0,560000,560000,0,560000,0,0;PU;".getBytes(StandardCharsets.US_ASCII);

    @BeforeEach
    void connectThePrinterWithAnEmptyJob() throws Exception {
        connect(true, PRINTER);
        // Deleting all documents first keeps previews from earlier tests out of the job.
        mvc.perform(delete(DOCS, PRINTER)).andExpect(status().isOk());
        mvc.perform(put(THUMBNAIL + "/updatePreviewDimensions", PRINTER).param("width", "1000").param("height", "600"))
                .andExpect(status().isOk());
    }

    @Test
    void theThumbnailOfAPdfPageShowsThePageOnItsMediaWithItsGeometry() throws Exception {
        String id = assigned("plan.pdf", a4WithBlackTopHalf());
        JsonNode data = thumbnail(id, false).get("thumbnailData");
        // portrait A4 on the A3 tray, its width along the feed
        assertEquals("Rotate90", data.get("rotation").asText());
        // The A3 media lies 420 mm along the feed, which is the preview's x, and 297 mm across,
        // centred in the 914.4 mm printable width. That gives y = 10 + 308.7 × 0.634 ≈ 205.8 and a
        // size of about 266.4 x 188.4 pixels.
        assertRect(data.get("outputMediaSize"), 79, 10 + (914.4 - 297) / 2 * PX_PER_MM, 420 * PX_PER_MM, 297 * PX_PER_MM);
        // The A4 image is centred along the 420 mm, 105 mm in: x = 79 + round(66.6) = 146, and y
        // is truncated to 205.
        assertRect(data.get("imageArea"), 79 + Math.round((420 - 210) / 2 * PX_PER_MM), (int) (10 + (914.4 - 297) / 2 * PX_PER_MM),
                210 * PX_PER_MM, 297 * PX_PER_MM);
        assertEquals(420.0 / 297, data.get("printedMediaSizeHeight").asDouble() / data.get("printedMediaSizeWidth").asDouble(), 0.01);

        BufferedImage image = image(data.get("imageContent"));
        // 595 x 841 is the A4 page in PDF points (about 595 x 842), which is one pixel per point.
        assertEquals(595, image.getWidth());
        assertEquals(841, image.getHeight());
        // The helper fills the top half of the page, so a point near the top of the page is dark
        // and one in the lower half is not.
        assertTrue(dark(image, 297, 200) && !dark(image, 297, 640));

        BufferedImage enhanced = image(thumbnail(id, true).at("/thumbnailData/imageContentEnhanced"));
        // The enhanced rendering of the same 210 mm width is 1240 pixels, about twice the plain
        // one.
        assertEquals(1240, enhanced.getWidth());
    }

    @Test
    void aCropCutsTheDocumentAndARevertGivesItsWholePageBack() throws Exception {
        String id = assigned("bands.png", bands(600, 400));
        JsonNode before = thumbnail(id, false).get("thumbnailData");
        // a landscape image goes across the A3 tray unturned; the preview turns it a quarter, its bottom to the left
        assertEquals("Rotate0", before.get("rotation").asText());
        // A quarter of the image area's height is used as a left step, which is the side where the
        // preview shows the image's bottom.
        double quarter = before.at("/imageArea/height").asDouble() / 4;

        MvcResult events = events();
        mvc.perform(post(THUMBNAIL + "/customCrop/{id}", PRINTER, id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"upStep\":0,\"leftStep\":" + quarter + ",\"rightStep\":0,\"downStep\":0}")).andExpect(status().isOk());
        // A crop makes the document announce itself again with addFile, and the stream opened
        // before the request ensures this wait covers that event.
        awaitAddFile(events, id);
        mvc.perform(get(DOCS + "/{id}", PRINTER, id)).andExpect(jsonPath("$.cropped").value(true));
        BufferedImage cropped = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(600, cropped.getWidth());
        // Cropping cuts the 400-pixel height to 300, which drops the black bottom band, so the
        // last row now shows blue.
        assertEquals(300, cropped.getHeight());
        assertEquals(Color.BLUE, band(cropped, 299));

        events = events();
        // A POST to the thumbnail path of the document reverts the crop, and the black band
        // returns in the last of the 400 rows.
        mvc.perform(post(THUMBNAIL + "/{id}", PRINTER, id)).andExpect(status().isOk());
        awaitAddFile(events, id);
        mvc.perform(get(DOCS + "/{id}", PRINTER, id)).andExpect(jsonPath("$.cropped").value(false));
        BufferedImage whole = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(400, whole.getHeight());
        assertEquals(Color.BLACK, band(whole, 399));
    }

    @Test
    void aPlotIsCroppedAndRevertedLikeAPage() throws Exception {
        // The plot is a 10000-unit square, which is 250 mm on each side, so its image is square
        // within one pixel.
        String id = assigned("square.plt", "IN;SP1;PU0,0;PD10000,0,10000,10000,0,10000,0,0;PU;".getBytes(StandardCharsets.US_ASCII));
        BufferedImage before = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(before.getWidth(), before.getHeight(), 1);

        MvcResult events = events();
        // The down step is a quarter of the image area's width, so a quarter is cut from one side,
        // which leaves a side ratio of 0.75.
        mvc.perform(post(THUMBNAIL + "/customCrop/{id}", PRINTER, id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"upStep\":0,\"leftStep\":0,\"rightStep\":0,\"downStep\":"
                        + thumbnail(id, false).at("/thumbnailData/imageArea/width").asDouble() / 4 + "}")).andExpect(status().isOk());
        awaitAddFile(events, id);
        mvc.perform(get(DOCS + "/{id}", PRINTER, id)).andExpect(jsonPath("$.cropped").value(true));
        BufferedImage cropped = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(0.75, (double) Math.min(cropped.getWidth(), cropped.getHeight()) / Math.max(cropped.getWidth(), cropped.getHeight()), 0.02);

        events = events();
        mvc.perform(post(THUMBNAIL + "/{id}", PRINTER, id)).andExpect(status().isOk());
        awaitAddFile(events, id);
        BufferedImage whole = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(whole.getWidth(), whole.getHeight(), 1);
    }

    @Test
    void aPageWiderThanTheWidestRollIsReportedClippedAndItsImageCutToTheMedia() throws Exception {
        // The page is 10000 mm square in PDF points (mm / 25.4 × 72). It is placed on the A0 roll
        // with a warning.
        String id = assigned("site.pdf", pdf(new PDRectangle(10_000 / 25.4f * 72, 10_000 / 25.4f * 72)));
        mvc.perform(get(DOCS + "/{id}", PRINTER, id)).andExpect(jsonPath("$.media").value("A0 roll"))
                .andExpect(jsonPath("$.warning").value(true));
        JsonNode dto = thumbnail(id, false);
        JsonNode clipping = dto.get("clippingDTO");
        assertTrue(clipping.get("clipped").asBoolean() && clipping.get("clipLeft").asBoolean() && clipping.get("clipRight").asBoolean());
        assertFalse(clipping.get("clipTop").asBoolean() || clipping.get("clipBottom").asBoolean());
        JsonNode media = dto.at("/thumbnailData/outputMediaSize");
        // The clip marks lie outside the media on both long edges: the left one starts 13 pixels
        // above the media's y, and the right one starts at its bottom edge.
        assertEquals(media.get("y").asDouble() - 13, clipping.at("/clipLeftRect/y").asDouble(), 0.01);
        assertEquals(media.get("y").asDouble() + media.get("height").asDouble(), clipping.at("/clipRightRect/y").asDouble(), 0.01);
        // 1000 mm (the smallest scale) across an 841 mm roll: the image keeps the part on the media,
        // which the preview turns a quarter onto the media (positions truncated to whole pixels when
        // aligned and again when cut)
        JsonNode area = dto.at("/thumbnailData/imageArea");
        // Because the image is turned a quarter, the width of its area matches the media's height,
        // and the area's centre puts its turned top on the media's y. The tolerance absorbs the
        // two truncations.
        assertEquals(media.get("height").asDouble(), area.get("width").asDouble(), 1);
        assertEquals(media.get("y").asDouble(), area.get("y").asDouble() + (area.get("height").asDouble() - area.get("width").asDouble()) / 2, 3);
        BufferedImage image = image(dto.at("/thumbnailData/imageContent"));
        // Scaling the 10000 mm page to 10 % gives 1000 mm, and cutting it to the 841 mm roll gives
        // a width-to-height ratio of 0.841.
        assertEquals(0.841, (double) image.getWidth() / image.getHeight(), 0.01);
        // each call starts from the thumbnail as generated
        assertEquals(dto.get("thumbnailData"), thumbnail(id, false).get("thumbnailData"));

        // The separate clip endpoint is expected to answer not clipped for this document.
        mvc.perform(get("/ops/printers/{printer}/clip/{id}", PRINTER, id)).andExpect(jsonPath("$.clipped").value(false));
    }

    @Test
    void aPlotLongerThanThePreviewShowsItsBeginningAndItsEnd() throws Exception {
        String id = assigned("profile.plt", LONG_PLOT);
        JsonNode dto = thumbnail(id, false);
        assertTrue(dto.get("longPlot").asBoolean());
        // 5000 mm × 0.634 ≈ 3171.5 pixels, far longer than the 1000-pixel preview, which is why
        // the plot is shown in two parts.
        assertEquals(5000 * PX_PER_MM, dto.at("/thumbnailData/outputMediaSize/width").asDouble(), 1);
        JsonNode model = dto.get("longPlotModel");
        // two thirds and a third of the 1000 - 36 - 43 - 75 pixels, 15 apart
        assertRect(model.get("beginningRect"), 79, dto.at("/thumbnailData/outputMediaSize/y").asDouble(), 564, 376);
        assertEquals(79 + 564 + 15, model.at("/endRect/x").asDouble());
        assertEquals(282, model.at("/endRect/width").asDouble());
        BufferedImage beginning = image(model.get("imageContentBeginning"));
        BufferedImage end = image(model.get("imageContentEnd"));
        assertEquals(2.0, (double) beginning.getHeight() / end.getHeight(), 0.02);
        // The beginning strip's image is turned a quarter, so its height matches the 564-pixel
        // width of its rectangle.
        assertEquals(564, model.at("/imageBeginningRect/height").asDouble(), 0.5);
    }

    @Test
    void cropStepsCutTheSideThePreviewShowsThereWhenTheDocumentIsTurnedHalfRound() throws Exception {
        String id = assigned("bands.png", bands(400, 600));
        String properties = "/ops/printers/{printer}/document/properties";
        // The properties are read, the extra half-turn flag is set in place, and the whole wrapper
        // is sent back.
        JsonNode wrapper = json(get(properties, PRINTER).param("ids", id));
        ((ObjectNode) wrapper.at("/documentProperties/0/imageOrientation")).put("extraRotation", true);
        MvcResult events = events();
        mvc.perform(patch(properties, PRINTER).contentType(MediaType.APPLICATION_JSON).content(wrapper.toString()))
                .andExpect(status().isOk());
        awaitAddFile(events, id);
        JsonNode data = thumbnail(id, false).get("thumbnailData");
        // upright on the tray (Rotate90) plus the extra half turn: the preview shows it upside down
        assertEquals("Rotate270", data.get("rotation").asText());

        events = events();
        mvc.perform(post(THUMBNAIL + "/customCrop/{id}", PRINTER, id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"upStep\":" + data.at("/imageArea/height").asDouble() / 4 + ",\"leftStep\":0,\"rightStep\":0,\"downStep\":0}"))
                .andExpect(status().isOk());
        awaitAddFile(events, id);
        BufferedImage cropped = image(thumbnail(id, false).at("/thumbnailData/imageContent"));
        assertEquals(450, cropped.getHeight());
        assertEquals(Color.RED, band(cropped, 0));
        assertEquals(Color.BLUE, band(cropped, 449));
    }

    @Test
    void aLongPlotClippedOnItsRightShowsTheClipAndItsStripsOnThatSideOfTheMedia() throws Exception {
        // The position setting goes into a temporary copy of the current template. The finally
        // block disconnects to drop that copy.
        patchCurrentTemplate("{\"settingType\":\"POSITION\",\"position\":{\"position\":\"LeftOfImage\","
                + "\"horizontalShiftEnabled\":false,\"verticalShiftEnabled\":false,\"hasMargins\":false}}");
        try {
            String id = assigned("huge.plt", HUGE_PLOT);
            JsonNode dto = thumbnail(id, false);
            assertTrue(dto.get("longPlot").asBoolean());
            JsonNode clipping = dto.get("clippingDTO");
            assertTrue(clipping.get("clipRight").asBoolean());
            assertFalse(clipping.get("clipLeft").asBoolean());
            JsonNode media = dto.at("/thumbnailData/outputMediaSize");
            JsonNode beginning = dto.at("/longPlotModel/beginningRect");
            // right is the bottom edge of the beginning strip. The right clip marks of both strips
            // start there, and the right mark is as wide as the 564-pixel beginning strip.
            double right = beginning.get("y").asDouble() + beginning.get("height").asDouble();
            assertEquals(right, clipping.at("/clipRightRect/y").asDouble(), 0.01);
            assertEquals(564, clipping.at("/clipRightRect/width").asDouble(), 0.01);
            assertEquals(right, clipping.at("/clipRightEndRect/y").asDouble(), 0.01);
            assertEquals(0, clipping.at("/clipLeftRect/width").asDouble());
            // the strips are drawn turned a quarter: each shows its left edge on the media's left edge
            for (String strip : new String[] {"imageBeginningRect", "imageEndRect"}) {
                JsonNode rect = dto.at("/longPlotModel/" + strip);
                // Each strip is turned a quarter, so its visible top is its y plus half the
                // difference between height and width. That top must match the media's y, within
                // one pixel.
                double top = rect.get("y").asDouble() + (rect.get("height").asDouble() - rect.get("width").asDouble()) / 2;
                assertEquals(media.get("y").asDouble(), top, 1, strip);
            }
        } finally {
            // a new session drops the changed current template
            mvc.perform(delete("/ops/printers/{printer}", PRINTER));
        }
    }

    @Test
    void aDocumentWhoseFileIsGoneReportsAFailedThumbnail() throws Exception {
        String id = assigned("bands.png", bands(60, 40));
        // Deleting the document's file from disk, at the path the document reports, makes
        // generation fail.
        Files.delete(Path.of(json(get(DOCS + "/{id}", PRINTER, id)).get("path").asText()));
        JsonNode dto = thumbnail(id, false);
        // Status 5 is reported, and there is no thumbnail data object.
        assertEquals(5, dto.at("/statusModel/progressStatus").asInt());
        assertFalse(dto.path("thumbnailData").isObject());
    }

    /** Starts the generation and polls until it is done or has failed. */
    private JsonNode thumbnail(String id, boolean enhanced) throws Exception {
        // The POST starts generation, and later polls use the GET with the same id and enhanced
        // flag, every 50 ms for up to 10 seconds.
        JsonNode dto = json(post(THUMBNAIL, PRINTER).contentType(MediaType.APPLICATION_JSON)
                .content("{\"documentUuid\":\"" + id + "\",\"enhanced\":" + enhanced + "}"));
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            int progress = dto.at("/statusModel/progressStatus").asInt();
            // && binds tighter than ||: status 5 ends the wait on its own, while status 3 ends it
            // only when percenage is 100. The failed-file test expects status 5.
            if (progress == 5 || progress == 3 && dto.at("/statusModel/percenage").asInt() == 100) {
                return dto;
            }
            Thread.sleep(50);
            dto = json(get(THUMBNAIL + "/{id}/{enhanced}", PRINTER, id, enhanced));
        }
        // fail throws; its generic return type lets it stand as the result after the deadline.
        return fail("No thumbnail of " + id + " in 10 s");
    }

    /** Uploads the file and waits until it is assigned; its id. */
    private String assigned(String name, byte[] bytes) throws Exception {
        // The id is chosen here and sent as fileUUID, so the wait can match the addFile event for
        // this document.
        String id = UUID.randomUUID().toString();
        // The stream is opened before the upload, so the wait covers the event that the upload
        // causes.
        MvcResult events = events();
        mvc.perform(multipart(DOCS, PRINTER).file(new MockMultipartFile("file", name, null, bytes)).param("fileUUID", id))
                .andExpect(status().isOk());
        awaitAddFile(events, id);
        return id;
    }

    private void patchCurrentTemplate(String printProfileLite) throws Exception {
        mvc.perform(patch("/ops/printers/{printer}/templates/currentTemplate", PRINTER).contentType(MediaType.APPLICATION_JSON)
                .content("{\"printProfileLite\":" + printProfileLite + ",\"temporary\":true}")).andExpect(status().isOk());
    }

    private static void assertRect(JsonNode rect, double x, double y, double width, double height) {
        // A tolerance of half a pixel accepts rounded preview coordinates. The message supplier
        // prints the whole rectangle only on failure.
        assertEquals(x, rect.get("x").asDouble(), 0.5, rect::toString);
        assertEquals(y, rect.get("y").asDouble(), 0.5, rect::toString);
        assertEquals(width, rect.get("width").asDouble(), 0.5, rect::toString);
        assertEquals(height, rect.get("height").asDouble(), 0.5, rect::toString);
    }

    private static BufferedImage image(JsonNode base64) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64.asText())));
    }

    private static boolean dark(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        // The pixel counts as dark when its channel sum is under 200 out of a possible 765.
        return c.getRed() + c.getGreen() + c.getBlue() < 200;
    }

    /** The band colour the row of the image shows in its middle (JPEG colours rounded). */
    private static Color band(BufferedImage image, int y) {
        Color c = new Color(image.getRGB(image.getWidth() / 2, y));
        // Each channel is rounded to 0 or 255 at 127, so a slightly shifted pixel still compares
        // equal to a pure colour.
        return new Color(c.getRed() > 127 ? 255 : 0, c.getGreen() > 127 ? 255 : 0, c.getBlue() > 127 ? 255 : 0);
    }

    /** An image in four bands from top to bottom: red, green, blue, black. */
    private static byte[] bands(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};
        for (int i = 0; i < 4; i++) {
            g.setColor(colours[i]);
            // Integer division places the bands. For a height of 600, the bands start at 0, 150,
            // 300 and 450. If the height is not a multiple of 4, the leftover bottom rows keep the
            // image's initial black.
            g.fillRect(0, i * height / 4, width, height / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] a4WithBlackTopHalf() throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                // PDF coordinates start at the bottom left, so a rectangle from half the height
                // upward covers the top half of the page. It is filled in the default black.
                content.addRect(0, PDRectangle.A4.getHeight() / 2, PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight() / 2);
                content.fill();
            }
            // The content stream was closed in the inner try, so its operators are on the page
            // before the document is saved.
            document.save(out);
            return out.toByteArray();
        }
    }
}
