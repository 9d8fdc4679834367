// Stand-in for the missing printing SDK: makes documents and adds them to jobs.
package com.syveno.publisher.client.logic.composition;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.SpecifiedQueueAssignation;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.logic.api.print.PrintRequestException;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

public final class JobComposer {
    /** The system property with the most documents a job takes (1000 when unset). */
    public static final String MAX_DOCUMENTS_PROPERTY = "oce.proxima.client.job.document.count.max";

    private JobComposer() {
    }

    /** Whether the named queue of the printer prints in colour unless told otherwise (false for an unknown queue). */
    public static boolean isColorPrintingPreferred(String queueName, String printerName) {
        for (SubmissionQueue queue : PublisherContextManager.getInstance(printerName).getServerConfiguration().getSubmissionQueues()) {
            if (queue.getName().equals(queueName)) {
                return queue.getQueueCapabilities().createSetting(RenderingMode.class).getValue() == RenderingMode.Value.Color;
            }
        }
        return false;
    }

    /** A new, not yet interpreted document of that file; the profile is used as given. */
    public static ComposedDocument createDocument(DocumentSource source, SpecifiedQueueAssignation assignation,
            PrintProfile profile, String templateName) {
        return new ComposedDocument(source, assignation, profile, templateName);
    }

    /**
     * Appends the document to the job and starts its interpretation on the job's printer.
     *
     * @throws PrintRequestException "Too many documents in job" when the job is full
     */
    public static void addComposedDocumentToJob(ComposedDocument document, ComposedJob job, SpecifiedQueueAssignation assignation)
            throws PrintRequestException {
        int max = Integer.getInteger(MAX_DOCUMENTS_PROPERTY, 1000);
        synchronized (job) {
            if (job.getDocNumber() >= max) {
                throw new PrintRequestException(PrintRequestException.Reason.TooManyDocuments, "Too many documents in job");
            }
            job.getCompositionQueue().addDocument(document);
        }
        PublisherContextManager.getInstance(job.getPrinterName()).getJobCompositionManager().getInterpretationManager().interpret(document);
    }
}
