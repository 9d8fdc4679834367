/*
 * Listens to changes in a composed job's document list and keeps the job name following its first
 * document, pushing each new name to the user through the SSE service. The constructors store the
 * job, user and printer and set whether the user has already renamed the job. Every list event
 * goes to one handler. While that flag is set the name is left alone, and once the list is empty
 * the name, copy count and flag are reset.
 */
package com.obdeza.ops.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.events.IndexedListEvent;
import com.syveno.publisher.client.data.events.IndexedListListener;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class JobNameListener implements IndexedListListener {

    private ComposedJob composedJob;
    private String user;
    private String printerName;
    private SSEService sseService;

    JobNameListener(ComposedJob cj, SSEService sseService, String user, String printerName) {
        composedJob = cj;
        this.sseService = sseService;
        this.user = user;
        this.printerName = printerName;
        // A new listener starts with the flag cleared, so the job name follows the documents from
        // the first event.
        composedJob.getJobInformation().setHasUserChangedJobName(false);
    }

    JobNameListener(ComposedJob cj, SSEService sseService, String user, String printerName,
                    Boolean hasUserChangedJobName) {
        composedJob = cj;
        this.sseService = sseService;
        this.user = user;
        this.printerName = printerName;
        // The caller's flag is stored as given, so a job the user already renamed keeps its name.
        composedJob.getJobInformation().setHasUserChangedJobName(hasUserChangedJobName);
    }

    // Keeps the job name in sync with the first document unless the user renamed the job;
    // resets the job when the last document is gone.
    private void handleDocsChanged(final IndexedListEvent event) {
        int docSize = composedJob.getCompositionQueue().documentList().size();
        // With documents present but the flag set, neither branch runs and the user's name stays.
        if (docSize > 0 && !composedJob.getJobInformation().getHasUserChangedJobName()) {
            String docName = ((ComposedDocument) composedJob.getComposedDocuments().get(0)).getName();
            // If the first document is named "report.pdf" and the job already has that name,
            // nothing is set or broadcast, so repeated events send no duplicates.
            if (!composedJob.getJobName().equals(docName)) {
                composedJob.setJobName(docName);
                sseService.broadcast(user, "jobNameChanged", docName);
            }
        } else if (docSize == 0) {
            // The reset also clears the rename flag, so the next inserted document names the job
            // again.
            composedJob.setJobName("");
            composedJob.getJobSpecification().setCopyCount(1);
            composedJob.getJobInformation().setHasUserChangedJobName(false);
            sseService.broadcast(user, "jobNameChanged", "");
        }
    }

    @Override
    public void itemsInserted(final IndexedListEvent event) {
        handleDocsChanged(event);
    }

    @Override
    public void itemsUpdated(final IndexedListEvent event) {
        handleDocsChanged(event);
    }

    @Override
    public void itemsWillBeReplaced(final IndexedListEvent event) {
        handleDocsChanged(event);

    }

    @Override
    public void itemsReplaced(final IndexedListEvent event) {
        handleDocsChanged(event);
    }

    @Override
    public void itemsWillBeRemoved(final IndexedListEvent event) {
        handleDocsChanged(event);
    }

    @Override
    public void itemsRemoved(final IndexedListEvent event) {
        handleDocsChanged(event);
    }
}
