// Stand-in for the missing printing SDK: a user's current job on a printer and its template.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.DocumentFile;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.template.Template;

import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Fires "NewComposedJob" (new value: the job) when its job is replaced. Clients that feed
 * documents into the job (hot folder schedulers) register and unregister themselves.
 */
public class JobComposition {
    public static final String NEW_COMPOSED_JOB = "NewComposedJob";

    private final ContextManager contextManager;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final Set<Runnable> clients = new CopyOnWriteArraySet<>();
    private volatile ComposedJob job;
    private volatile Template template;
    /** The file each cropped document was read from before its first crop, by document id. */
    private static final Map<UUID, DocumentSource> UNCROPPED = new ConcurrentHashMap<>();

    JobComposition(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    public void addPropertyListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    /** The current job, or null before newJob. */
    public ComposedJob getJob() {
        return job;
    }

    void setJob(ComposedJob newJob) {
        ComposedJob old = job;
        job = newJob;
        changes.firePropertyChange(NEW_COMPOSED_JOB, old, newJob);
    }

    /** Starts a new empty job on the printer. */
    public void newJob() {
        ComposedJob newJob = new ComposedJob(contextManager.getPrinterName(), contextManager.newJobSpecification());
        newJob.setTemporaryTemplate(template);
        setJob(newJob);
    }

    public Template getTemplate() {
        return template;
    }

    /** The job's template; the current job keeps it as its temporary template. */
    public void setTemplate(Template template) {
        this.template = template;
        if (job != null) {
            job.setTemporaryTemplate(template);
        }
    }

    /** Removes every document from the current job. */
    public void removeAllDocuments() {
        if (job != null) {
            job.getCompositionQueue().removeAllDocuments();
        }
    }

    public void registerClient(Runnable client) {
        clients.add(client);
    }

    public void unregisterClient(Runnable client) {
        clients.remove(client);
    }

    /** Crops the document to its PDF crop box; a document without one stays as it is. */
    public void cropDocument(ComposedDocument document) {
        Rectangle2D box = document.getInitialCropBox();
        if (box != null) {
            crop(document, box);
        }
    }

    /**
     * Crops the document by fractions of its page as it shows now (left and right of its width,
     * top and bottom of its height; a negative one counts as none): a cropped copy of its uncropped
     * file is read and assigned again.
     */
    public void customCropDocument(String userName, ComposedDocument document, double left,
            double top, double right, double bottom) {
        Rectangle2D shown = UNCROPPED.containsKey(document.getDocumentUUID()) ? document.getCropBox() : null;
        if (shown == null) {
            PageAttributes page = document.getDocumentAttributes().getPageAttributesArray()[0];
            shown = new Rectangle2D.Double(0, 0, page.getWidth(), page.getHeight());
        }
        left = Math.max(0, left);
        top = Math.max(0, top);
        crop(document, new Rectangle2D.Double(shown.getX() + left * shown.getWidth(), shown.getY() + top * shown.getHeight(),
                (1 - left - Math.max(0, right)) * shown.getWidth(), (1 - top - Math.max(0, bottom)) * shown.getHeight()));
    }

    /** Gives a cropped document its uncropped file back, read and assigned again. */
    public void revertCrop(String userName, ComposedDocument document) {
        DocumentSource source = UNCROPPED.remove(document.getDocumentUUID());
        if (source == null) {
            return;
        }
        File cropped = document.getDocumentSource().getFile();
        document.setDocumentSource(source);
        document.setCroppedDocument(false, null);
        reinterpret(document);
        cropped.delete();
        cropped.getParentFile().delete();
    }

    /**
     * Writes the part of the uncropped file's page inside the box (SDK units from the upright
     * page's top left corner) to the document's folder in the input file cache, reads the document
     * from it and has it interpreted again.
     */
    private void crop(ComposedDocument document, Rectangle2D box) {
        UUID id = document.getDocumentUUID();
        DocumentSource source = UNCROPPED.getOrDefault(id, document.getDocumentSource());
        try {
            DocumentFile file = DocumentFile.read(source.getFile());
            PageAttributes page = file.getPages()[0];
            double width = page.getWidth();
            double height = page.getHeight();
            File folder = new File(System.getProperty("oce.proxima.inputfile.path", System.getProperty("java.io.tmpdir")),
                    id + "-cropped");
            Files.createDirectories(folder.toPath());
            File part = File.createTempFile("crop", null, folder);
            try {
                file.crop(part, Math.max(0, box.getX() / width), Math.max(0, box.getY() / height),
                        Math.max(0, 1 - box.getMaxX() / width), Math.max(0, 1 - box.getMaxY() / height));
                File target = new File(folder, source.getName());
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                document.setDocumentSource(new DocumentSource(target));
            } finally {
                part.delete();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        document.setCroppedDocument(true, box);
        UNCROPPED.putIfAbsent(id, source);
        reinterpret(document);
    }

    private void reinterpret(ComposedDocument document) {
        document.setStatus(ComposedDocument.DocumentStatus.NotInterpreted);
        contextManager.getJobCompositionManager().getInterpretationManager().interpret(document);
    }
}
