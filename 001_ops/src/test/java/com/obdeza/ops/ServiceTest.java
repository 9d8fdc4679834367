package com.obdeza.ops;

import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obdeza.ops.service.PublisherService;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Starts the service as OpsApplication.main does (installation path and properties, the Spring
 * context, then the publisher), against the MariaDB test database with a fresh schema. Holds the
 * helpers the tests share.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:mariadb://localhost:3306/${ops.test.database:ops_test}",
        "spring.jpa.hibernate.ddl-auto=create-drop"})
@AutoConfigureMockMvc
public abstract class ServiceTest {
    protected static final Path INSTALLATION;
    protected static final String ADVANCED = "/ops/printers/preferences/advancedSettings";
    protected static final String DOCS = "/ops/printers/{printer}/documents";

    static {
        try {
            INSTALLATION = Files.createTempDirectory("ops");
            Files.createDirectories(INSTALLATION.resolve("OPSServerFiles").resolve("uploads"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("oce.publisher.Installation.Path", INSTALLATION.toString());
        System.setProperty("com.syveno.publisher.ApplicationUserPath", INSTALLATION.toString());
        OpsApplication.initProperties();
    }

    private static boolean publisherStarted;

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected ObjectMapper mapper;

    @BeforeEach
    void startPublisher() {
        if (!publisherStarted) {
            publisherStarted = true;
            PublisherService.initPublisher();
        }
    }

    /** The response's JSON; a JSON null for an empty body. */
    protected JsonNode json(RequestBuilder request) throws Exception {
        return json(mvc.perform(request));
    }

    protected JsonNode json(ResultActions response) throws Exception {
        String body = response.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? mapper.nullNode() : mapper.readTree(body);
    }

    protected String read(String url) throws Exception {
        return mvc.perform(get(url)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    /** Changes one preference as the settings page does: read them, change one, send them back. */
    protected void preference(String path, String field, Object value) throws Exception {
        ObjectNode node = (ObjectNode) mapper.readTree(read(path));
        node.set(field, mapper.valueToTree(value));
        mvc.perform(patch(path).contentType(MediaType.APPLICATION_JSON).content(node.toString())).andExpect(status().isOk());
    }

    /** Connects in demo or release mode; the second connect answers once the first is done. */
    protected void connect(boolean demoMode, String printer) throws Exception {
        preference(ADVANCED, "demoMode", demoMode);
        mvc.perform(put("/ops/printers/{printer}", printer));
        mvc.perform(put("/ops/printers/{printer}", printer)).andExpect(jsonPath("$.connected").value(true));
    }

    /** Opens the event stream and connects the printer, waiting for printerConnected; the stream. */
    protected MvcResult listenAndConnect(String printer) throws Exception {
        MvcResult events = events();
        mvc.perform(put("/ops/printers/{printer}", printer)).andExpect(status().isAccepted());
        awaitEvent(events, "printerConnected", "\"printerName\":\"" + printer + "\"");
        return events;
    }

    /** Uploads the file and waits until it is assigned; its id. */
    protected String assigned(String printer, String name, byte[] bytes) throws Exception {
        String id = UUID.randomUUID().toString();
        mvc.perform(multipart(DOCS, printer).file(new MockMultipartFile("file", name, null, bytes)).param("fileUUID", id))
                .andExpect(status().isOk());
        await(() -> json(get(DOCS + "/{id}", printer, id)).path("copies").asInt() > 0);
        return id;
    }

    protected MvcResult events() throws Exception {
        return mvc.perform(get("/events/admin")).andExpect(request().asyncStarted()).andReturn();
    }

    /** The first event of that name whose text contains the given text, waiting up to 10 seconds. */
    protected static String awaitEvent(MvcResult events, String name, String text) throws Exception {
        return awaitEvent(events, name, event -> event.contains(text), "with " + text);
    }

    /** The addFile event naming the document, waiting up to 10 seconds. */
    protected static String awaitAddFile(MvcResult events, String id) throws Exception {
        return awaitEvent(events, "addFile", "\"fileUUID\":\"" + id + "\"");
    }

    /** The data of the first event of that name satisfying the condition, waiting up to 10 seconds. */
    protected JsonNode awaitEvent(MvcResult events, String name, Predicate<JsonNode> condition) throws Exception {
        return data(awaitEvent(events, name, event -> condition.test(data(event)), "satisfying the condition"));
    }

    private JsonNode data(String event) throws IOException {
        return mapper.readTree(event.substring(event.indexOf("data:") + 5));
    }

    private interface EventCheck {
        boolean holds(String event) throws Exception;
    }

    private static String awaitEvent(MvcResult events, String name, EventCheck check, String what) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        String stream = "";
        while (System.currentTimeMillis() < end) {
            stream = events.getResponse().getContentAsString(StandardCharsets.UTF_8);
            // whole events only: the last one may still be being written
            for (String event : stream.substring(0, stream.lastIndexOf("\n\n") + 1).split("\n\n")) {
                if (event.startsWith("event:" + name + "\n") && check.holds(event)) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        return fail("No " + name + " event " + what + " in:\n" + stream);
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    protected static void await(Check check) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!check.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("Not reached in 10 s");
            }
            Thread.sleep(50);
        }
    }

    /** The text at the pointer in each element (the elements themselves for ""); null for a JSON null. */
    protected static List<String> texts(JsonNode array, String pointer) {
        List<String> texts = new ArrayList<>();
        array.forEach(node -> texts.add(node.at(pointer).isNull() ? null : node.at(pointer).asText()));
        return texts;
    }

    protected static JsonNode last(JsonNode list) {
        return list.get(list.size() - 1);
    }

    /** A PDF with a blank page of each size. */
    protected static byte[] pdf(PDRectangle... pages) {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (PDRectangle page : pages) {
                document.addPage(new PDPage(page));
            }
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The template file with a text of the same length replaced in its templates (an id the printer does not know). */
    protected static byte[] replaceInTemplates(byte[] otz, String text, String replacement) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(otz)); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).replace(text, replacement).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return bytes.toByteArray();
    }
}
