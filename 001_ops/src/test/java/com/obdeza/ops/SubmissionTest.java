/*
 * Covers submitting a printer's current job and following the submitted job afterwards. Before
 * each test it sets the job owner, demo mode and language, then connects P550 and P750 and empties
 * their current jobs. Tests upload documents with assigned and submit with POST submitJob and an
 * accounting body. They then follow the job through the submitted list, the event stream, the
 * repository and the LPR trace files under the application's temporary path. Settings changed for
 * one test, the lprTraces preference and the static maximum of submitted jobs, are reset in
 * finally blocks so later tests start from the defaults.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.obdeza.ops.persistence.SubmittedJobsRepository;
import com.obdeza.ops.utils.Properties;
import com.syveno.publisher.client.data.properties.PublisherProperty;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Submitting the current job of a demo printer to its simulated printer, and the submitted jobs:
 * their states on the refresh timer, cancel, reprint, duplicate, job files (OJZ) and LPR traces.
 */
class SubmissionTest extends ServiceTest {
    private static final String P550 = "PlotWave 550";
    private static final String P750 = "PlotWave 750";
    private static final String JOBS = "/ops/printers/{printer}/jobs";
    /**
     * An accounting body with no updates, for submissions whose accounting values do not matter.
     */
    private static final String NO_ACCOUNTING = "{\"updatesList\":[]}";

    @Autowired
    private SubmittedJobsRepository submittedJobs;

    @BeforeEach
    void connectInDemoModeWithEmptyJobs() throws Exception {
        // main names the program's user as job owner; the job's inbox defaults to it
        preference("/ops/printers/preferences", "jobOwner", "ann");
        // Demo mode is set before the printers connect, so they connect in demo mode.
        preference(ADVANCED, "demoMode", true);
        // the browser tells its language first; banner texts are taken in it
        mvc.perform(patch("/ops/printers/preferences/currentLanguage").param("lang", "en-GB"));
        // The connections and the emptied documents list give each test a current job with no
        // documents; the DELETE must answer 200.
        for (String printer : List.of(P550, P750)) {
            connect(printer);
            mvc.perform(delete(DOCS, printer)).andExpect(status().isOk());
        }
    }

    // One test per job.

    @Test
    void aTwoDocumentJobIsSubmittedAndSeenToFinishInTheSubmittedList() throws Exception {
        // The stream is opened before the uploads, so every submittedJob and jobStatusChanged
        // event of this job is captured.
        MvcResult events = events();
        assigned(P550, "plan.pdf", A3);
        assigned(P550, "detail.pdf", A3);
        JsonNode submitted = submit(P550, NO_ACCOUNTING);
        String job = submitted.path("jobID").asText();
        // The answer already holds the submitted job in state Submitting, before any event has
        // arrived.
        assertEquals("Submitting", submitted.at("/submitInfo/printRequestState").asText());
        // Two one-page A3 documents, so 2 pages in total.
        assertEquals(2, submitted.at("/submitInfo/totalPages").asInt());
        // Submitting empties the current job of its documents.
        assertEquals(0, json(get(DOCS, P550)).size());

        awaitEvent(events, "submittedJob", job);
        await(() -> "Printed".equals(state(P550, job)));
        // Read after Printed is reached, so the exact list shows each state told once and in
        // order.
        assertEquals(List.of("SentToPrinter", "Printing", "Printed"), statuses(events, job));
        // The submitted job takes its name from the first document.
        assertEquals("plan.pdf", submitted(P550, job).path("name").asText());
        // The repository row reaches Printed later than the list does, so it is awaited too.
        await(() -> submittedJobs.findAllByPrinterName(P550).stream()
                .anyMatch(row -> row.getJobId().toString().equals(job) && "Printed".equals(row.getStatus())));
    }

    @Test
    void aSubmissionIsCancelled() throws Exception {
        MvcResult events = events();
        // 30 sets make a longer job, so the cancel request can arrive before it ends.
        String job = submitted(P550, "plan.pdf", 30);
        mvc.perform(get(JOBS + "/{job}/cancelRequest", P550, job)).andExpect(status().isOk());
        // Read right after the cancel request with no wait, so the list must already show
        // Canceled.
        assertEquals("Canceled", state(P550, job));
        awaitEvent(events, "jobStatusChanged", "\"printRequestState\":\"Canceled\",\"jobID\":\"" + job);
    }

    @Test
    void aSubmittedJobIsReprintedInSets() throws Exception {
        String job = submitted(P550, "plan.pdf", 1);
        // The reprint answers with the whole submitted list, whose last entry is the new job.
        JsonNode list = json(post(JOBS + "/{job}/reprintJob", P550, job).contentType(MediaType.APPLICATION_JSON)
                .content("{\"numberOfSets\":3,\"userUpdates\":[]}"));
        JsonNode reprint = list.get(list.size() - 1);
        // The reprint is named after the job with " - (1)" appended.
        assertEquals("plan.pdf - (1)", reprint.path("name").asText());
        assertEquals(3, reprint.path("jobCopies").asInt());
        // 3 sets of a one-page document give 3 pages.
        assertEquals(3, reprint.at("/submitInfo/totalPages").asInt());
        String reprinted = reprint.path("jobID").asText();
        await(() -> "Printed".equals(state(P550, reprinted)));
    }

    @Test
    void aSubmittedJobIsDuplicatedIntoTheCurrentJobWithItsUndefinedResourcesFixed() throws Exception {
        // The stored path of the uploaded file is kept, so the duplicate can be shown to have a
        // file of its own.
        String original = json(get(DOCS + "/{id}", P550, assigned(P550, "plan.pdf", A3))).path("path").asText();
        String job = submit(P550, NO_ACCOUNTING).path("jobID").asText();
        mvc.perform(post(JOBS + "/duplicate/{job}/submittedJob", P550, job).param("fix", "true"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.name").value("plan.pdf"));
        // Waits until the duplicated document is assigned and has 1 copy.
        await(() -> json(get(DOCS, P550)).path(0).path("copies").asInt() == 1);
        JsonNode copy = json(get(DOCS, P550)).get(0);
        assertEquals("plan.pdf", copy.path("name").asText());
        assertEquals("A3", copy.path("media").asText());
        assertFalse(copy.path("path").asText().equals(original));
        // A file at a new path with the same bytes as the upload.
        assertArrayEquals(A3, Files.readAllBytes(Path.of(copy.path("path").asText())));
        // the copy is a job of its own: it is submitted again
        assertEquals("Submitting", submit(P550, NO_ACCOUNTING).at("/submitInfo/printRequestState").asText());
    }

    @Test
    void aJobExportedToAJobFileIsImportedOnAnotherPrinter() throws Exception {
        assigned(P550, "plan.pdf", A3);
        assigned(P550, "detail.pdf", A3);
        // GET on the jobs URL answers the current job as a single object.
        String job = json(get(JOBS, P550)).path("jobID").asText();
        MvcResult export = mvc.perform(post(JOBS + "/export/{job}", P550, job).contentType(MediaType.APPLICATION_JSON)
                .content("{\"jobID\":\"" + job + "\",\"notes\":\"Site notes\"}")).andExpect(status().isOk()).andReturn();
        assertTrue(export.getResponse().getHeader("Content-Disposition").contains("plan.pdf.ojz"));
        byte[] ojz = export.getResponse().getContentAsByteArray();
        // Removes the export file; the endpoint answers the text "true".
        mvc.perform(delete(JOBS + "/export/{job}", P550, job)).andExpect(content().string("true"));

        MvcResult events = events();
        // Importing on P750, a printer of another model, gives sameModelPrinter false, and the
        // documents keep their order.
        mvc.perform(multipart(DOCS, P750).file(new MockMultipartFile("file", "site.ojz", null, ojz))
                        .param("fileUUID", UUID.randomUUID().toString()))
                .andExpect(jsonPath("$.ojz.sameModelPrinter").value(false))
                .andExpect(jsonPath("$.ojz.notes").value("Site notes"))
                .andExpect(jsonPath("$.ojz.docList[*].name").value(contains("plan.pdf", "detail.pdf")));
        awaitEvent(events, "ojzDoneImport", "detail.pdf");
        // Assignment on P750 is asynchronous, so the test waits until both documents have that
        // printer's "A2 roll" media.
        await(() -> texts(json(get(DOCS, P750)), "/media").equals(List.of("A2 roll", "A2 roll")));
        assertEquals(List.of(P750, P750), texts(json(get(DOCS, P750)), "/printerName"));
        assertEquals("Site notes", json(get(JOBS, P750)).path("notes").asText());
    }

    @Test
    void theLprTraceWritesTheTicketAndTheDataOfASubmission() throws Exception {
        // With TicketAndData a submission writes <job>.ticket and one <job>-<n>.data per document,
        // numbered from 1 in document order.
        preference(ADVANCED, "lprTraces", "TicketAndData");
        try {
            assigned(P550, "plan.pdf", A3);
            assigned(P550, "detail.pdf", A4);
            String job = submit(P550, NO_ACCOUNTING).path("jobID").asText();
            String ticket = Files.readString(trace(job + ".ticket"));
            // Each key ends in a newline, and document.2 is the second document uploaded.
            assertTrue(ticket.contains("job.name=plan.pdf\n") && ticket.contains("document.2.name=detail.pdf\n"), ticket);
            assertArrayEquals(A3, Files.readAllBytes(trace(job + "-1.data")));
            assertArrayEquals(A4, Files.readAllBytes(trace(job + "-2.data")));
        } finally {
            preference(ADVANCED, "lprTraces", "None");
        }
    }

    // The rules the jobs rest on.

    @Test
    void requestsPrintOneAtATimeAndACancelledOneFreesThePrinterWhileAnEndedOneStaysAsItIs() throws Exception {
        MvcResult events = events();
        String first = submitted(P550, "plan.pdf", 30);
        String second = submitted(P550, "detail.pdf", 1);
        // The first job, 30 sets, is printing while the second waits.
        await(() -> "Printing".equals(state(P550, first)));
        // The pause gives the second job time to leave SentToPrinter if it were wrongly started.
        Thread.sleep(500);
        assertEquals("SentToPrinter", state(P550, second));
        mvc.perform(get(JOBS + "/{job}/cancelRequest", P550, first));
        // Cancelling the first job lets the second one print.
        await(() -> "Printed".equals(state(P550, second)));
        mvc.perform(get(JOBS + "/{job}/cancelRequest", P550, second));
        // Cancelling a job that has already ended leaves it Printed.
        assertEquals("Printed", state(P550, second));
        assertEquals(List.of("SentToPrinter", "Printing", "Printed"), statuses(events, second));
    }

    @Test
    void theSubmittedListKeepsAtMostTheConfiguredNumberDroppingTheOldest() throws Exception {
        String printer = "colorWAVE T65";
        connect(printer);
        // A static field shared by the whole context; it is restored in finally so other tests
        // keep the configured value.
        int max = Properties.NUMBER_OF_MAX_SUBMITTED_JOBS;
        Properties.NUMBER_OF_MAX_SUBMITTED_JOBS = 2;
        try {
            List<String> jobs = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                jobs.add(submitted(printer, "plan.pdf", 1));
            }
            // 3 jobs with a maximum of 2 keep the last two, oldest first.
            assertEquals(jobs.subList(1, 3), texts(json(get(JOBS + "/submitJob", printer)), "/jobID"));
        } finally {
            Properties.NUMBER_OF_MAX_SUBMITTED_JOBS = max;
        }
    }

    @Test
    void anEmptyJobIsRefused() throws Exception {
        // The job has no documents, because connectInDemoModeWithEmptyJobs deleted them.
        int before = json(get(JOBS + "/submitJob", P550)).size();
        mvc.perform(post(JOBS + "/submitJob", P550).contentType(MediaType.APPLICATION_JSON).content(NO_ACCOUNTING))
                .andExpect(status().isOk()).andExpect(content().string(""));
        assertEquals(before, json(get(JOBS + "/submitJob", P550)).size());
    }

    @Test
    void accountingValuesGoWithTheRequestAndTheKeptOnesAreStored() throws Exception {
        // TicketOnly writes the ticket but no data files.
        preference(ADVANCED, "lprTraces", "TicketOnly");
        try {
            assigned(P750, "plan.pdf", A3);
            String job = submit(P750, "{\"updatesList\":[{\"id\":\"user\",\"value\":\"ann\"},{\"id\":\"project\",\"value\":\"P100\"},"
                    + "{\"id\":\"phase\",\"value\":\"build\"}]}").path("jobID").asText();
            String ticket = Files.readString(trace(job + ".ticket"));
            // The accounting lines follow the order of the updates sent.
            assertTrue(ticket.contains("accounting.user=ann\naccounting.project=P100\naccounting.phase=build\n"), ticket);
            assertFalse(Files.exists(trace(job + "-1.data")));
            JsonNode stored = json(get(JOBS + "/accountingUpdates", P750));
            // Of the three values sent only user and project are stored; phase goes with the
            // request only.
            assertEquals(List.of("user", "project"), texts(stored, "/id"));
            assertEquals(List.of("ann", "P100"), texts(stored, "/value"));
        } finally {
            preference(ADVANCED, "lprTraces", "None");
        }
    }

    @Test
    void withDataOnlyTheBannerPageComesFirstAndWithNoneNothingIsWritten() throws Exception {
        preference(ADVANCED, "lprTraces", "DataOnly");
        try {
            assigned(P550, "plan.pdf", A3);
            String job = json(get(JOBS, P550)).path("jobID").asText();
            // Turns the current job into a banner job with a banner per set on plain-paper media
            // before it is submitted.
            mvc.perform(patch(JOBS + "/{job}", P550, job).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"jobSpec\":{\"jobProductionType\":\"BANNER\",\"bannerTileSettingsDTO\":{\"bannerBySet\":true,"
                            + "\"notes\":\"Site\",\"mediaType\":{\"id\":\"plain-paper\"}}}}")).andExpect(status().isOk());
            String withBanner = submit(P550, NO_ACCOUNTING).path("jobID").asText();
            // The banner is data file 1 and is checked only by its first two ASCII bytes; the
            // document follows as file 2.
            byte[] banner = Files.readAllBytes(trace(withBanner + "-1.data"));
            assertEquals("MM", new String(banner, 0, 2, StandardCharsets.US_ASCII));
            assertArrayEquals(A3, Files.readAllBytes(trace(withBanner + "-2.data")));
            // DataOnly writes no ticket.
            assertFalse(Files.exists(trace(withBanner + ".ticket")));
            preference(ADVANCED, "lprTraces", "None");
            String without = submitted(P550, "plan.pdf", 1);
            // With None, nothing is written for the next submission.
            assertFalse(Files.exists(trace(without + "-1.data")));
        } finally {
            preference(ADVANCED, "lprTraces", "None");
        }
    }

    @Test
    void aJobFileOnThePrinterModelKeepsItsCopiesUntilItsDocumentsAreResetToTheLoadDefaults() throws Exception {
        String id = assigned(P550, "plan.pdf", A3);
        // Sets 3 copies before the export, so the job file carries them; the response is not
        // checked.
        mvc.perform(patch(DOCS + "/{id}", P550, id).contentType(MediaType.APPLICATION_JSON).content("{\"copies\":3}"));
        String job = json(get(JOBS, P550)).path("jobID").asText();
        byte[] ojz = mvc.perform(post(JOBS + "/export/{job}", P550, job).contentType(MediaType.APPLICATION_JSON)
                .content("{\"jobID\":\"" + job + "\",\"notes\":\"\"}")).andReturn().getResponse().getContentAsByteArray();
        mvc.perform(delete(DOCS, P550));
        mvc.perform(multipart(DOCS, P550).file(new MockMultipartFile("file", "site.ojz", null, ojz))
                .param("fileUUID", UUID.randomUUID().toString())).andExpect(jsonPath("$.ojz.sameModelPrinter").value(true));
        await(() -> json(get(DOCS, P550)).path(0).path("copies").asInt() == 3);

        String imported = json(get(JOBS, P550)).path("jobID").asText();
        MvcResult events = events();
        // The import request with the imported job's id resets its documents to the load defaults,
        // so copies drops back to 1.
        mvc.perform(post(JOBS + "/import", P550).contentType(MediaType.TEXT_PLAIN).content(imported)).andExpect(status().isOk());
        assertEquals(1, json(get(DOCS, P550)).path(0).path("copies").asInt());
        // assigned again with the current template, so the job can be printed
        awaitEvent(events, "addFile", json(get(DOCS, P550)).path(0).path("fileUUID").asText());
        assertEquals("Submitting", submit(P550, NO_ACCOUNTING).at("/submitInfo/printRequestState").asText());
    }

    @Test
    void aSubmissionAfterTheSessionIsRenewedIsToldAndRecordedOnce() throws Exception {
        String printer = "plotWAVE T75";
        connect(printer);
        // Disconnects and connects again, so the submission runs in a renewed session.
        mvc.perform(delete("/ops/printers/{printer}", printer)).andExpect(status().isOk());
        connect(printer);
        MvcResult events = events();
        String job = submitted(printer, "plan.pdf", 1);
        awaitEvent(events, "submittedJob", job);
        // The pause lets a second submittedJob event arrive before counting, if one were sent.
        Thread.sleep(300);
        assertEquals(1, Arrays.stream(events.getResponse().getContentAsString().split("\n\n"))
                .filter(event -> event.startsWith("event:submittedJob\n") && event.contains(job)).count());
        // Exactly one repository row is recorded for the job.
        assertEquals(1, submittedJobs.findAllByPrinterName(printer).stream().filter(row -> row.getJobId().toString().equals(job)).count());
    }

    /**
     * Built once at class initialisation; each is a one-page PDF of that size.
     */
    private static final byte[] A3 = pdf(PDRectangle.A3);
    private static final byte[] A4 = pdf(PDRectangle.A4);

    /** Uploads one assigned document and submits the job in that many sets; the submitted job's id. */
    private String submitted(String printer, String name, int sets) throws Exception {
        assigned(printer, name, A3);
        String job = json(get(JOBS, printer)).path("jobID").asText();
        // Sets the number of sets on the current job; the response is not checked.
        mvc.perform(patch(JOBS + "/{job}", printer, job).contentType(MediaType.APPLICATION_JSON).content("{\"jobCopies\":" + sets + "}"));
        return submit(printer, NO_ACCOUNTING).path("jobID").asText();
    }

    private JsonNode submit(String printer, String accounting) throws Exception {
        return json(post(JOBS + "/submitJob", printer).contentType(MediaType.APPLICATION_JSON).content(accounting));
    }

    private JsonNode submitted(String printer, String job) throws Exception {
        // Searches the whole submitted list by id.
        for (JsonNode entry : json(get(JOBS + "/submitJob", printer))) {
            if (entry.path("jobID").asText().equals(job)) {
                return entry;
            }
        }
        // A missing node when the id is absent, so state reads "" instead of throwing.
        return mapper.missingNode();
    }

    private String state(String printer, String job) throws Exception {
        return submitted(printer, job).at("/submitInfo/printRequestState").asText();
    }

    /** The states the event stream told for the job, in order. */
    private List<String> statuses(MvcResult events, String job) throws Exception {
        List<String> states = new ArrayList<>();
        for (String event : events.getResponse().getContentAsString().split("\n\n")) {
            // Keeps every jobStatusChanged event whose text contains the job id anywhere, in
            // stream order.
            if (event.startsWith("event:jobStatusChanged\n") && event.contains(job)) {
                states.add(mapper.readTree(event.substring(event.indexOf("data:") + 5)).path("printRequestState").asText());
            }
        }
        return states;
    }

    private void connect(String printer) throws Exception {
        // Unlike ServiceTest.connect, this keeps the current demo mode and waits on GET of the
        // printer instead of a second PUT.
        mvc.perform(put("/ops/printers/{printer}", printer));
        await(() -> json(get("/ops/printers/{printer}", printer)).path("connected").asBoolean());
    }

    private static Path trace(String file) {
        // Traces are read from LprTraces under the application's temporary path.
        return Path.of(PublisherProperty.ApplicationTmpPath.getValue(null), "LprTraces", file);
    }
}
