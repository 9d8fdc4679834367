/*
 * Exercises the printer preferences and hot folder endpoints on printers reached at loopback
 * addresses with demo mode off, each test on its own address so stored rows and folders stay
 * apart. Preferences are read with preferences, changed as JSON and sent back by store, which
 * first copies the hot folders the service holds into the body. Results are checked in the
 * repository, in the job specification of the admin user's job and in streamed events. Hot folder
 * tests build folders with folder, post them with add and check the rules on names, count, indexes
 * and pending files through the /all listing. Each test that connects disconnects in a finally
 * block, except the one whose check is the disconnection.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obdeza.ops.model.printerpreferences.HotFolderModel;
import com.obdeza.ops.model.printerpreferences.PrinterPreferencesModelEntity;
import com.obdeza.ops.persistence.UserPrinterPreferencesRepository;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Printer preferences, banner logo and hot folders under /ops/printers/preferences/{printer}, on
 * hosts of this machine in release mode (each test its own loopback address, disconnected at the end).
 */
class PrinterPreferencesTest extends ServiceTest {
    private static final String PREFS = "/ops/printers/preferences/{printer}";
    private static final String HF = PREFS + "/hotfolder";
    /**
     * The built-in template's name, given to every hot folder built here.
     */
    private static final String BUILT_IN = "@DEFAULT_NAME_KEY@";

    /**
     * Stored preference rows, read directly to see what store persisted.
     */
    @Autowired
    private UserPrinterPreferencesRepository repository;

    @Test
    void printerPreferencesAreStoredAndAppliedToTheCurrentJob() throws Exception {
        String p = "127.0.0.2";
        MvcResult events = connect(p);
        try {
            // Before anything is changed, back-to-front is off and the job prints in normal order.
            ObjectNode prefs = preferences(p);
            assertFalse(prefs.get("backToFront").asBoolean());
            assertEquals(ReverseOrder.Value.None, jobSpecification(p).getReverseOrder().getValue());
            prefs.put("backToFront", true);
            ((ObjectNode) prefs.get("banner")).put("enabled", true).put("companyName", "Site office");
            ((ObjectNode) prefs.get("accounting")).put("enabled", true).put("accountId", "A-7");
            // The job is read only after the printerSettingsChanged event carrying the company
            // name has arrived.
            store(p, prefs);

            PrinterPreferencesModelEntity row = repository.findAll().stream().filter(r -> r.getPrinterName().equals(p)).findFirst().orElseThrow();
            assertTrue(row.isBackToFront());
            assertEquals("Site office", row.getBanner().getCompanyName());
            assertEquals("A-7", row.getAccounting().getAccountId());
            mvc.perform(get(PREFS, p)).andExpect(jsonPath("$.banner.enabled").value(true)).andExpect(jsonPath("$.accounting.accountId").value("A-7"));
            awaitEvent(events, "printerSettingsChanged", "\"companyName\":\"Site office\"");
            JobSpecification applied = jobSpecification(p);
            // Back to front becomes reverse order; the banner is enabled on plain paper and the
            // accounting id reaches the job's account field.
            assertEquals(ReverseOrder.Value.Reverse, applied.getReverseOrder().getValue());
            assertTrue(applied.getBannerSettings().isBannerEnabled());
            assertEquals("plain-paper", applied.getBannerSettings().getMediaType().getUniqueId());
            assertEquals("A-7", applied.getIPFTXAccountId());
        } finally {
            disconnect(p);
        }
    }

    @Test
    void bannerLogoIsStoredInThePrintersFolder() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 x 2 RGB image written as PNG gives real image bytes to upload.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Uploaded for an address this test never connects; the file part and a name parameter are
        // sent.
        String body = mvc.perform(multipart(PREFS, "127.0.0.9").file(new MockMultipartFile("file", "logo.png", "image/png", png.toByteArray()))
                .param("name", "logo.png")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The file lands in a folder named after the printer under the storage folder, under the
        // given name, byte for byte.
        Path stored = Path.of(Utils.STORAGE_FOLDER, "127.0.0.9", "logo.png");
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(stored));
        assertEquals(stored.toAbsolutePath().toString(), mapper.readTree(body).get("companyLogoPath").asText());
        // The answer also carries the image itself, base64 encoded.
        assertArrayEquals(png.toByteArray(), Base64.getDecoder().decode(mapper.readTree(body).get("imageData").asText()));
    }

    @Test
    void hotFoldersAreAddedEditedEnabledDeletedAndStoredWithThePreferences() throws Exception {
        String p = "127.0.0.3";
        connect(p);
        try {
            ObjectNode prefs = preferences(p);
            // An existing empty directory under the installation folder, so the path check passes.
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // The bare hot folder path proposes a new folder: default name, index 0 and the
            // templates it may use, the built-in one among them.
            mvc.perform(get(HF, p)).andExpect(jsonPath("$.name").value("Hot folder 1")).andExpect(jsonPath("$.index").value(0))
                    .andExpect(jsonPath("$.templates").value(hasItem(BUILT_IN)));
            add(p, "Scans", dir, false, 0).andExpect(jsonPath("$.warnings.warningInvalidPath").value(false));
            // A path that does not exist is accepted but flagged with warningInvalidPath.
            add(p, "Other", dir.resolve("missing"), true, 1).andExpect(jsonPath("$.warnings.warningInvalidPath").value(true));
            mvc.perform(get(HF + "/0", p)).andExpect(jsonPath("$.name").value("Scans")).andExpect(jsonPath("$.path").value(dir.toString()));

            // The folder at index 0 is renamed from Scans to Plans with deleteFilesCB set, then
            // enabled, both through the confirm variants.
            send(patch(HF + "/update/confirm", p), folder("Plans", dir, false, 0).put("deleteFilesCB", true));
            send(patch(HF + "/enable/confirm", p), folder("Plans", dir, true, 0));
            mvc.perform(delete(HF + "/delete/{name}", p, "Other")).andExpect(status().isOk());
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$[*].name").value(contains("Plans")))
                    .andExpect(jsonPath("$[0].enabled").value(true)).andExpect(jsonPath("$[0].deleteFilesCB").value(true));

            // Only now does the row hold the folders, since store copies the current list into the
            // preferences before sending them.
            store(p, prefs);
            PrinterPreferencesModelEntity row = repository.findAll().stream().filter(r -> r.getPrinterName().equals(p)).findFirst().orElseThrow();
            HotFolderModel stored = row.getHotFolder().getHotFolders().get(0);
            assertEquals(1, row.getHotFolder().getHotFolders().size());
            assertEquals("Plans", stored.getName());
            assertTrue(stored.isEnabled() && stored.isDeleteFilesCB());
            assertEquals(1, row.getHotFolder().getNumberOfHotFolders());
            // the next new folder does not take the stored one's index
            mvc.perform(get(HF, p)).andExpect(jsonPath("$.index").value(1));
        } finally {
            disconnect(p);
        }
    }

    @Test
    void emptyingDeletesTheFilesOfTheHotFoldersWhenThePrinterAsksForIt() throws Exception {
        String p = "127.0.0.4";
        connect(p);
        try {
            ObjectNode prefs = preferences(p);
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // Written before the folder is added, so the file is already there when emptying runs.
            Files.writeString(dir.resolve("a.plt"), "IN;");
            add(p, "Drop", dir, false, 0);
            // Emptying deletes files only when the stored preferences ask for it, so the flag is
            // stored before the DELETE.
            prefs.put("emptyHFProperty", true);
            store(p, prefs);
            mvc.perform(delete(HF + "/empty", p)).andExpect(status().isOk());
            assertFalse(Files.exists(dir.resolve("a.plt")));
        } finally {
            disconnect(p);
        }
    }

    @Test
    void anEnabledHotFolderWithoutItsDirectorySendsHotFolderWarning() throws Exception {
        String p = "127.0.0.5";
        MvcResult events = connect(p);
        try {
            ObjectNode prefs = preferences(p);
            // An enabled folder on a missing directory; once stored, it is reported with a
            // HotFolderWarning event naming this printer.
            add(p, "Gone", INSTALLATION.resolve("no-such-folder"), true, 0);
            store(p, prefs);
            awaitEvent(events, "HotFolderWarning", "\"printerName\":\"127.0.0.5\",\"warnings\":true");
        } finally {
            disconnect(p);
        }
    }

    @Test
    void aPdfDroppedIntoAnEnabledHotFolderBecomesAJobOfItsOwnToldToTheUser() throws Exception {
        String p = "127.0.0.10";
        MvcResult events = connect(p);
        try {
            ObjectNode prefs = preferences(p);
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // Enabled with deleteFilesCB set, so a dropped file becomes a job and is then removed.
            send(post(HF, p), folder("Drop", dir, true, 0).put("deleteFilesCB", true));
            store(p, prefs);
            // PDFBox writes a one-page A3 PDF straight into the watched directory.
            try (PDDocument pdf = new PDDocument()) {
                pdf.addPage(new PDPage(PDRectangle.A3));
                pdf.save(dir.resolve("site.pdf").toFile());
            }
            awaitEvent(events, "addFile", "\"name\":\"site.pdf\"");
            // No files wait in the folder once the document was added.
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$[0].warnings.warningPendingFiles.length()").value(0));
            awaitEvent(events, "submittedJob", "site.pdf");
            // deleteFilesCB was set, so the submitted file is gone from the directory.
            assertFalse(Files.exists(dir.resolve("site.pdf")));
        } finally {
            disconnect(p);
        }
    }

    @Test
    void aHotFolderSetThroughThePrinterEndpointIsAddedAndWatched() throws Exception {
        String p = "127.0.0.11";
        connect(p);
        try {
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // Two folders on the same directory at indexes 0 and 1.
            add(p, "First", dir, false, 0);
            add(p, "Second", dir, false, 1);
            mvc.perform(delete(HF + "/delete/{name}", p, "First")).andExpect(status().isOk());
            // This endpoint takes name, path and template as request parameters rather than JSON.
            mvc.perform(post("/ops/printers/{printer}/hotFolder", p).param("name", "Direct").param("path", dir.toString())
                    .param("template", BUILT_IN)).andExpect(status().isOk());
            // The new folder gets index 2, taking neither the freed 0 nor the used 1; it is
            // enabled and registered with the printer's hot folder manager.
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$[1].name").value("Direct")).andExpect(jsonPath("$[1].index").value(2))
                    .andExpect(jsonPath("$[1].path").value(dir.toString())).andExpect(jsonPath("$[1].enabled").value(true));
            assertEquals(dir.toString(), PublisherContextManager.getInstance(p).getHotFolderManager().getHotFolder("Direct").getPath());
            // an update of the remaining folder's index changes that folder alone
            send(patch(HF + "/update/confirm", p), folder("Renamed", dir, false, 1));
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$[*].name").value(contains("Renamed", "Direct")));
        } finally {
            disconnect(p);
        }
    }

    // The rules the jobs rest on.

    @Test
    void hotFolderNamesAreUniqueAndAtMostFiveAreKept() throws Exception {
        String p = "127.0.0.6";
        connect(p);
        try {
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // Five folders F0 to F4 at indexes 0 to 4 reach the limit.
            for (int i = 0; i < 5; i++) {
                add(p, "F" + i, dir, false, i);
            }
            // A sixth folder and a second F0 both answer 200 but are not kept, as the length check
            // below shows.
            add(p, "F5", dir, false, 5);
            add(p, "F0", dir, false, 6);
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$.length()").value(5));
            mvc.perform(delete(HF + "/delete/{name}", p, "F4")).andExpect(status().isOk());
            // After F4 is deleted there is room again, yet the duplicate name is refused, now
            // flagged with warningDuplicateName.
            add(p, "F0", dir, false, 7).andExpect(jsonPath("$.warnings.warningDuplicateName").value(true));
            // renaming a folder to another folder's name is refused too
            send(patch(HF + "/update", p), folder("F1", dir, false, 2)).andExpect(jsonPath("$.warnings.warningDuplicateName").value(true));
            // The refused rename left F2 as it was, so four names remain in order.
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$.length()").value(4))
                    .andExpect(jsonPath("$[*].name").value(contains("F0", "F1", "F2", "F3")));
        } finally {
            disconnect(p);
        }
    }

    @Test
    void aHotFolderWithPendingFilesIsNeitherDeletedNorEnabledButListsThem() throws Exception {
        String p = "127.0.0.7";
        connect(p);
        try {
            ObjectNode prefs = preferences(p);
            Path dir = Files.createTempDirectory(INSTALLATION, "hf");
            // b.plt is written first, yet both lists below give a.plt before b.plt.
            Files.writeString(dir.resolve("b.plt"), "IN;");
            Files.writeString(dir.resolve("a.plt"), "IN;");
            add(p, "Waiting", dir, false, 0);
            store(p, prefs);
            // A DELETE on the folder name without /delete answers with the pending files, and the
            // folder stays, as the listing below shows.
            mvc.perform(delete(HF + "/{name}", p, "Waiting")).andExpect(jsonPath("$").value(contains("a.plt", "b.plt")));
            send(patch(HF + "/enable", p), folder("Waiting", dir, true, 0))
                    .andExpect(jsonPath("$.warnings.warningPendingFiles").value(contains("a.plt", "b.plt")));
            // nor moved, even when renamed at the same time
            send(patch(HF + "/update", p), folder("Moved", Files.createTempDirectory(INSTALLATION, "hf"), false, 0));
            // Name, enabled flag and directory are all as they were before the refused changes.
            mvc.perform(get(HF + "/all", p)).andExpect(jsonPath("$[0].name").value("Waiting")).andExpect(jsonPath("$[0].enabled").value(false))
                    .andExpect(jsonPath("$[0].path").value(dir.toString()));
        } finally {
            disconnect(p);
        }
    }

    @Test
    void disconnectingWithAHotFolderNotYetStoredSucceeds() throws Exception {
        String p = "127.0.0.8";
        connect(p);
        // Added but never stored; the installation folder serves as an existing path.
        add(p, "Unsaved", INSTALLATION, false, 0);
        // The disconnection is itself the check here, so there is no finally block.
        mvc.perform(delete("/ops/printers/{printer}", p)).andExpect(status().isOk()).andExpect(jsonPath("$.connected").value(false));
    }

    /** In release mode, a host of this machine; waits for printerConnected. */
    private MvcResult connect(String printer) throws Exception {
        // Demo mode is switched off first, so the loopback address is connected as a real host.
        preference(ADVANCED, "demoMode", false);
        return listenAndConnect(printer);
    }

    /** The job specification of the user's current job on the printer. */
    private static JobSpecification jobSpecification(String printer) {
        // Read straight from the client context of the printer rather than over HTTP, for the job
        // of user admin.
        return PublisherContextManager.getInstance(printer).getJobCompositionManager().getJobComposition("admin").getJob().getJobSpecification();
    }

    private void disconnect(String printer) throws Exception {
        mvc.perform(delete("/ops/printers/{printer}", printer)).andExpect(status().isOk());
    }

    /** The stored preferences, read as the settings page does before it changes hot folders. */
    private ObjectNode preferences(String printer) throws Exception {
        // read is given a concrete path, so the printer placeholder is filled in here.
        return (ObjectNode) mapper.readTree(read(PREFS.replace("{printer}", printer)));
    }

    /** Sends the preferences back with the hot folders as they are now, as the settings page's OK does. */
    private void store(String printer, ObjectNode prefs) throws Exception {
        ((ObjectNode) prefs.get("hotFolder")).set("hotFolders", mapper.readTree(read(HF.replace("{printer}", printer) + "/all")));
        // The emptying flag is sent as emptyHFProperty; when the preferences read lack it, the
        // value read under hfempty is copied over, while a value a test set is kept.
        if (!prefs.has("emptyHFProperty")) {
            prefs.set("emptyHFProperty", prefs.get("hfempty"));
        }
        send(patch(PREFS, printer), prefs).andExpect(status().isOk());
    }

    private ResultActions add(String printer, String name, Path path, boolean enabled, int index) throws Exception {
        // Refusals such as a duplicate name or a full list still answer 200, so callers check the
        // returned warnings.
        return send(post(HF, printer), folder(name, path, enabled, index)).andExpect(status().isOk());
    }

    private ObjectNode folder(String name, Path path, boolean enabled, int index) {
        // Index tells the service which folder an update or enable request is about; every folder
        // here uses the built-in template.
        return mapper.createObjectNode().put("name", name).put("path", path.toString()).put("enabled", enabled)
                .put("templateToApply", BUILT_IN).put("index", index);
    }

    private ResultActions send(MockHttpServletRequestBuilder request, ObjectNode body) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body.toString()));
    }
}
