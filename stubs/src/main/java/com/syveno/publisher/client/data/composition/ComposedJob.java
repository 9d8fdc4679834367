// Stand-in for the missing printing SDK: a job being composed, with its documents and job settings.
package com.syveno.publisher.client.data.composition;

import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.data.template.Template;

import java.util.List;
import java.util.UUID;

public class ComposedJob {

    private final UUID id;
    private final String printerName;
    private final JobSpecification jobSpecification;
    private final CompositionQueue compositionQueue;
    private final JobInformation jobInformation;
    private volatile String jobName = "";
    private volatile String inboxName;
    private volatile Template temporaryTemplate;

    /** An empty job for this printer, with a new random id and an empty name. */
    public ComposedJob(String printerName, JobSpecification jobSpecification) {
        this(UUID.randomUUID(), printerName, jobSpecification, new CompositionQueue(), new JobInformation());
    }

    private ComposedJob(UUID id, String printerName, JobSpecification jobSpecification,
                        CompositionQueue compositionQueue, JobInformation jobInformation) {
        this.id = id;
        this.printerName = printerName;
        this.jobSpecification = jobSpecification;
        this.compositionQueue = compositionQueue;
        this.jobInformation = jobInformation;
    }

    /**
     * A deep copy under a new id: job specification, information, temporary template and the
     * queue with copies of the documents (which keep their ids).
     */
    public static ComposedJob createCopy(ComposedJob job) {
        ComposedJob copy = new ComposedJob(UUID.randomUUID(), job.printerName,
                new JobSpecification(job.jobSpecification), job.compositionQueue.createCopy(),
                job.jobInformation.createCopy());
        copy.jobName = job.jobName;
        copy.inboxName = job.inboxName;
        Template template = job.temporaryTemplate;
        copy.temporaryTemplate = template == null ? null : template.clone();
        return copy;
    }

    public UUID getId() {
        return id;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public JobInformation getJobInformation() {
        return jobInformation;
    }

    public String getJobNotes() {
        return jobInformation.getJobNotes();
    }

    public void setJobNotes(String jobNotes) {
        jobInformation.setJobNotes(jobNotes);
    }

    public JobSpecification getJobSpecification() {
        return jobSpecification;
    }

    public CompositionQueue getCompositionQueue() {
        return compositionQueue;
    }

    /** The documents in display order (a copy). */
    public List<ComposedDocument> getComposedDocuments() {
        return compositionQueue.documentList();
    }

    /** The document with this UUID, null when the job has none. */
    public ComposedDocument getComposedDocument(UUID documentUUID) {
        for (ComposedDocument document : compositionQueue.documentList()) {
            if (documentUUID.equals(document.getDocumentUUID())) {
                return document;
            }
        }
        return null;
    }

    public int getDocNumber() {
        return compositionQueue.getDocumentCount();
    }

    /** The destination inbox of the job, null when none. */
    public String getInboxName() {
        return inboxName;
    }

    public void setInboxName(String inboxName) {
        this.inboxName = inboxName;
    }

    /** The template the job was loaded with (from a job file), null when none. */
    public Template getTemporaryTemplate() {
        return temporaryTemplate;
    }

    public void setTemporaryTemplate(Template temporaryTemplate) {
        this.temporaryTemplate = temporaryTemplate;
    }

    @Override
    public String toString() {
        return jobName + " (" + id + ")";
    }
}
