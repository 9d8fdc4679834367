/*
 * Listens to job manager events for one user and pushes each new document to that user's UI. New,
 * auto-print and updated composed jobs send all their documents, and a single added document is
 * sent alone. Each document is converted to a display model, thumbnail generation is registered
 * for documents without errors, and the model is broadcast over SSE. Update events also broadcast
 * an "importArchiveProgress" value of 100.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.utils.DisplayedDocumentHelper;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Custom listener to be registered on publisher job manager
 */
public class JobManagerListener implements PropertyChangeListener {

    private final DocumentsService docService;
    private final ThumbnailService thumbnailService;
    private final SSEService sseService;
    /**
     * Fixed at construction; every broadcast goes to this user, whichever printer the job belongs
     * to.
     */
    private final String userName;

    public JobManagerListener(DocumentsService docService, ThumbnailService thumbnailService, SSEService sseService, String userName) {
        this.docService = docService;
        this.thumbnailService = thumbnailService;
        this.sseService = sseService;
        this.userName = userName;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The casts below rely on each event name carrying the value types shown; any other
        // property name is ignored.
        switch (evt.getPropertyName()) {
            case "NewComposedJob":
            case "NewAutoPrintComposedJob":
                newComposedJob((ComposedJob) evt.getNewValue());
                break;
            case "NewDocToJob":
                // For this event the job arrives as the old value and the added document as the
                // new value.
                newDocToJob((ComposedJob) evt.getOldValue(), (ComposedDocument) evt.getNewValue());
                break;
            case "UpdateComposedJob":
                newComposedJob((ComposedJob) evt.getNewValue());
                // Sent only after every document of the updated job has been broadcast.
                sseService.broadcast(userName, "importArchiveProgress", 100);
                break;
            default:
                break;
        }
    }

    private void newDocToJob(ComposedJob job, ComposedDocument doc) {
        final String printerName = job.getPrinterName();
        addDocListenerAndSendToUI(printerName, doc);
    }


    private void newComposedJob(ComposedJob newJob) {
        final String printerName = newJob.getPrinterName();
        for (ComposedDocument doc : newJob.getComposedDocuments()) {
            addDocListenerAndSendToUI(printerName, doc);
        }
    }

    /**
     * The display model is built before the error check, so documents with errors still reach the
     * UI, just without thumbnail generation.
     */
    private void addDocListenerAndSendToUI(String printerName, ComposedDocument doc) {
        final DisplayDocument displayedDocumentModel = docService.convertToDisplayDoc(printerName, doc);
        if (!DisplayedDocumentHelper.checkDocumentError(doc)) {
            thumbnailService.registerThumbnailGeneration(doc, printerName);
            thumbnailService.registerEnhancedThumbnailGeneration(doc, printerName);
        }
        sseService.broadcast(userName, SSEService.EVENT_ADD_FILE, displayedDocumentModel);
    }



}
