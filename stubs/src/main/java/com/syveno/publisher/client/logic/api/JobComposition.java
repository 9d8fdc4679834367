// Stand-in for the missing printing SDK: a user's current job on a printer and its template.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.template.Template;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;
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
        setJob(newJob);
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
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

    /** Crops the document to its PDF crop box. */
    public void cropDocument(ComposedDocument document) {
        throw new UnsupportedOperationException("JobComposition.cropDocument");
    }

    /**
     * Crops the user's document: the first and third amounts are fractions of the page width,
     * the second and fourth fractions of its height.
     */
    public void customCropDocument(String userName, ComposedDocument document, double widthFraction1,
            double heightFraction1, double widthFraction2, double heightFraction2) {
        throw new UnsupportedOperationException("JobComposition.customCropDocument");
    }

    public void revertCrop(String userName, ComposedDocument document) {
        throw new UnsupportedOperationException("JobComposition.revertCrop");
    }
}
