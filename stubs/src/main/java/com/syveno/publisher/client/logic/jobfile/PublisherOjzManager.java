// Stand-in for the missing printing SDK: the client's job file coder.
package com.syveno.publisher.client.logic.jobfile;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.SpecifiedQueueAssignation;
import com.syveno.publisher.client.data.jobfile.LoadJobContext;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.OjzManager;
import com.syveno.publisher.client.logic.api.ojz.OjzDecoderContext;
import com.syveno.publisher.client.logic.api.ojz.OjzManagerException;
import com.syveno.publisher.client.logic.composition.JobComposer;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.jobfile.otz.OtzDecoder;
import com.syveno.util.task.LongTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * An OJZ is a zip archive: {@value #MODEL} holds the printer model (UTF-8 text), {@value #JOB} the
 * job's name, notes and settings (a properties file), {@value #TEMPLATE} the job's temporary
 * template (Java serialization) when it has one, and per document i "document/i/" its ids, name,
 * template name and copies (properties), its print profile (Java serialization) and its file.
 */
public class PublisherOjzManager implements OjzManager {
    private static final String MODEL = "model";
    private static final String JOB = "job";
    private static final String TEMPLATE = "template";
    private static final String DOCUMENT = "document/";

    @Override
    public boolean encode(ComposedJob job, File file, boolean savePlotData, LongTask task) throws OjzManagerException {
        String model = PublisherContextManager.getInstance(job.getPrinterName()).requireConnection().getPrinterModel();
        JobSpecification specification = job.getJobSpecification();
        List<ComposedDocument> documents = job.getComposedDocuments();
        Properties properties = new Properties();
        properties.setProperty("name", job.getJobName());
        properties.setProperty("nameChanged", String.valueOf(job.getJobInformation().getHasUserChangedJobName()));
        properties.setProperty("notes", job.getJobNotes() == null ? "" : job.getJobNotes());
        properties.setProperty("sets", String.valueOf(specification.getCopyCount()));
        properties.setProperty("collate", String.valueOf(specification.getCollate()));
        if (specification.getReverseOrder().getValue() != null) {
            properties.setProperty("reverseOrder", specification.getReverseOrder().getValue().name());
        }
        properties.setProperty("documents", String.valueOf(documents.size()));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            write(zip, MODEL, model.getBytes(StandardCharsets.UTF_8));
            write(zip, JOB, properties);
            if (job.getTemporaryTemplate() != null) {
                write(zip, TEMPLATE, job.getTemporaryTemplate());
            }
            for (int i = 0; i < documents.size(); i++) {
                if (task.getTaskState() == LongTask.CANCELED) {
                    return false;
                }
                ComposedDocument document = documents.get(i);
                Properties entry = new Properties();
                entry.setProperty("id", document.getDocumentUUID().toString());
                entry.setProperty("parent", document.getParentFileUUID());
                entry.setProperty("parts", String.valueOf(document.getSplittedParts()));
                entry.setProperty("name", document.getName());
                entry.setProperty("path", document.getPath());
                entry.setProperty("template", document.getTemplateName() == null ? "" : document.getTemplateName());
                PrintSpecification print = document.getPrintSpecification();
                entry.setProperty("copies", String.valueOf(print == null ? 1 : print.getCopyCount()));
                write(zip, DOCUMENT + i + "/document", entry);
                write(zip, DOCUMENT + i + "/profile", document.getPrintIntent().getPrintProfile());
                if (savePlotData) {
                    write(zip, DOCUMENT + i + "/data", Files.readAllBytes(document.getDocumentSource().getFile().toPath()));
                }
                task.setProgression((i + 1) * 100L / documents.size());
            }
        } catch (IOException e) {
            throw new OjzManagerException("Job file " + file + " not written", e);
        }
        return true;
    }

    /**
     * Adds the file's documents to the user's current job (new ids; files next to the job file)
     * and has them interpreted and assigned. On a printer of the same model they keep their
     * profiles (resources the printer lacks are kept and marked), template names and copies, and
     * the job its settings and temporary template; on another model they take the context's
     * profile. An empty job also takes the file's job name; the notes always.
     */
    @Override
    public OjzDecoderContext decode(LoadJobContext context, File file) throws OjzManagerException {
        ContextManager manager = PublisherContextManager.getLoggedInPrinterNames().stream().map(PublisherContextManager::getInstance)
                .filter(m -> m.getPublisherContext() == context.getPublisherContext()).findFirst()
                .orElseThrow(() -> new OjzManagerException("Printer not connected"));
        String printer = manager.getPrinterName();
        ServerConfiguration server = manager.getServerConfiguration();
        ComposedJob job = manager.getJobCompositionManager().getJobComposition(context.getUserName()).getJob();
        Map<UUID, String> names = new LinkedHashMap<>();
        boolean discarded;
        try (ZipFile zip = new ZipFile(file)) {
            if (zip.getEntry(MODEL) == null || zip.getEntry(JOB) == null) {
                throw new OjzManagerException(file.getName() + " is not a job file");
            }
            discarded = !new String(read(zip, MODEL), StandardCharsets.UTF_8).equals(manager.requireConnection().getPrinterModel());
            Properties properties = properties(zip, JOB);
            if (job.getDocNumber() == 0) {
                job.setJobName(properties.getProperty("name"));
                job.getJobInformation().setHasUserChangedJobName(Boolean.parseBoolean(properties.getProperty("nameChanged")));
            }
            job.setJobNotes(properties.getProperty("notes"));
            if (!discarded) {
                JobSpecification specification = job.getJobSpecification();
                specification.setCopyCount(Integer.parseInt(properties.getProperty("sets")));
                specification.setCollate(Boolean.parseBoolean(properties.getProperty("collate")));
                if (properties.getProperty("reverseOrder") != null) {
                    specification.setReverseOrder(specification.getReverseOrder()
                            .createNewValue(ReverseOrder.Value.valueOf(properties.getProperty("reverseOrder"))));
                }
                if (zip.getEntry(TEMPLATE) != null) {
                    Template template = (Template) object(zip, TEMPLATE);
                    template.setErroneous(OtzDecoder.markUnknownResources(template.getPrintProfile(), server) || template.isErroneous());
                    job.setTemporaryTemplate(template);
                }
            }
            String queue = manager.getUserSplitRules().getDefaultQueue().getName();
            SpecifiedQueueAssignation assignation = new SpecifiedQueueAssignation(queue,
                    JobComposer.isColorPrintingPreferred(queue, printer), printer);
            Map<String, String> parents = new HashMap<>();
            int count = Integer.parseInt(properties.getProperty("documents"));
            for (int i = 0; i < count; i++) {
                Properties entry = properties(zip, DOCUMENT + i + "/document");
                UUID id = UUID.randomUUID();
                File source = new File(entry.getProperty("path"));
                ZipEntry data = zip.getEntry(DOCUMENT + i + "/data");
                if (data != null) {
                    source = new File(new File(file.getAbsoluteFile().getParentFile(), id.toString()), source.getName());
                    Files.createDirectories(source.getParentFile().toPath());
                    try (InputStream in = zip.getInputStream(data)) {
                        Files.copy(in, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                PrintProfile profile = context.getPrintProfile().clone();
                String template = manager.getTemplateManager().getCurrentTemplate().getName();
                if (!discarded) {
                    profile = (PrintProfile) object(zip, DOCUMENT + i + "/profile");
                    OtzDecoder.markUnknownResources(profile, server);
                    template = entry.getProperty("template");
                }
                ComposedDocument document = JobComposer.createDocument(new DocumentSource(source), assignation, profile, template);
                document.setDocumentUUID(id);
                document.setJobCompositionUID(context.getUserName());
                document.setPrinterName(printer);
                if (!entry.getProperty("parent").isEmpty()) {
                    document.setParentFileUUID(parents.computeIfAbsent(entry.getProperty("parent"), p -> UUID.randomUUID().toString()));
                    document.setSplittedParts(Integer.parseInt(entry.getProperty("parts")));
                }
                int copies = Integer.parseInt(entry.getProperty("copies"));
                if (!discarded && copies > 1) {
                    PrintSpecification specification = new PrintSpecification(profile, server.getDefaultSubmissionQueue());
                    specification.setCopyCount(copies);
                    document.setPrintSpecification(specification);
                }
                names.put(id, document.getName());
                JobComposer.addComposedDocumentToJob(document, job, assignation);
            }
        } catch (OjzManagerException e) {
            throw e;
        } catch (Exception e) {
            throw new OjzManagerException(file.getName() + " cannot be read", e);
        }
        return new OjzDecoderContext(job, names, discarded);
    }

    private static void write(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    private static void write(ZipOutputStream zip, String name, Properties properties) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        properties.store(bytes, null);
        write(zip, name, bytes.toByteArray());
    }

    private static void write(ZipOutputStream zip, String name, Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        write(zip, name, bytes.toByteArray());
    }

    private static byte[] read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("No entry " + name);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            return in.readAllBytes();
        }
    }

    private static Properties properties(ZipFile zip, String name) throws IOException {
        Properties properties = new Properties();
        properties.load(new ByteArrayInputStream(read(zip, name)));
        return properties;
    }

    private static Object object(ZipFile zip, String name) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(read(zip, name)))) {
            in.setObjectInputFilter(OtzDecoder.CLASSES);
            return in.readObject();
        }
    }
}
