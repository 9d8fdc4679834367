// Stand-in for the missing printing SDK: the job compositions of a printer, one per user.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JobCompositionManager {
    private final ContextManager contextManager;
    private final Map<String, JobComposition> compositions = new ConcurrentHashMap<>();
    private final JobComposition publisherJobComposition;
    private final InterpretationManager interpretationManager;

    JobCompositionManager(ContextManager contextManager) {
        this.contextManager = contextManager;
        this.publisherJobComposition = new JobComposition(contextManager);
        this.interpretationManager = new InterpretationManager(contextManager);
    }

    /** The user's composition, or null before createJobComposition. */
    public JobComposition getJobComposition(String userName) {
        return compositions.get(userName);
    }

    /** Creates the user's composition (without a job yet) unless it exists. */
    public void createJobComposition(String userName) {
        compositions.computeIfAbsent(userName, user -> new JobComposition(contextManager));
    }

    public void removeJobComposition(String userName) {
        compositions.remove(userName);
    }

    /**
     * Makes the job the user's current job (creating the composition when needed); its documents
     * not yet interpreted (new copies) are then interpreted and assigned.
     */
    public void duplicateJob(String userName, ComposedJob job) {
        createJobComposition(userName);
        compositions.get(userName).setJob(job);
        for (ComposedDocument document : job.getComposedDocuments()) {
            if (document.getDocumentStatus() == ComposedDocument.DocumentStatus.NotInterpreted) {
                interpretationManager.interpret(document);
            }
        }
    }

    /** The composition for document operations that are not tied to one user's job. */
    public JobComposition getPublisherJobComposition() {
        return publisherJobComposition;
    }

    public InterpretationManager getInterpretationManager() {
        return interpretationManager;
    }

    /** The documents of the users' current jobs that are interpreted (waiting for assignment). */
    List<ComposedDocument> interpretedDocuments() {
        List<ComposedDocument> documents = new ArrayList<>();
        for (JobComposition composition : compositions.values()) {
            ComposedJob job = composition.getJob();
            if (job != null) {
                job.getComposedDocuments().stream()
                        .filter(d -> d.getDocumentStatus() == ComposedDocument.DocumentStatus.Interpreted).forEach(documents::add);
            }
        }
        return documents;
    }

    /** The queue of the users' current jobs that holds this document, null when none does. */
    CompositionQueue queueOf(ComposedDocument document) {
        for (JobComposition composition : compositions.values()) {
            ComposedJob job = composition.getJob();
            if (job != null && job.getCompositionQueue().indexOf(document) >= 0) {
                return job.getCompositionQueue();
            }
        }
        return null;
    }
}
