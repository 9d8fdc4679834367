/*
 * Background task that decodes a job file into an OjzDecoderContext and reports progress to a user
 * as importArchiveProgress events. mainAction stores the decoder or, on OjzManagerException, sets
 * state 2 and sends -1. waitUntilTaskIsDone polls the progression from another thread. After a
 * successful decode, sendDoneOjz sends one DisplayDocument per decoded document as ojzDoneImport.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.service.DocumentsService;
import com.obdeza.ops.service.SSEService;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.jobfile.LoadJobContext;
import com.syveno.publisher.client.logic.api.OjzManager;
import com.syveno.publisher.client.logic.api.ojz.OjzDecoderContext;
import com.syveno.publisher.client.logic.api.ojz.OjzManagerException;
import com.syveno.publisher.client.logic.jobfile.PublisherOjzManager;
import com.syveno.util.Log;
import com.syveno.util.task.LongTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobImportTask extends LongTask {
    private static final Logger log = LoggerFactory.getLogger(JobImportTask.class);
    private final LoadJobContext loadJobContext;
    private final File filePath;
    private final SSEService sseService;
    private final DocumentsService documentsService;
    private OjzDecoderContext decoder;

    public JobImportTask(File filePath, LoadJobContext loadJobContext, SSEService sseService, DocumentsService documentsService) {
        this.filePath = filePath;
        this.loadJobContext = loadJobContext;
        this.sseService = sseService;
        this.documentsService = documentsService;
    }

    /**
     * Needs a completed decode: decoder is null before mainAction finishes or after a failure, and
     * then this call throws NullPointerException.
     */
    public ComposedJob getComposedJob() {
        return decoder.getJob();
    }

    public OjzDecoderContext getDecoder() {
        return decoder;
    }

    @Override
    protected void mainAction() {
        try {
            OjzManager ojzManager = new PublisherOjzManager();
            log.debug("starting decoding of:" + filePath);
            decoder = ojzManager.decode(loadJobContext, filePath);
        } catch (OjzManagerException ie) {
            // 2: error
            setTaskState(2);
            Log.logError(this, "Job file import failed.", ie);
            // A progress of -1 is how a failure is reported on the import progress channel.
            sendProgress(loadJobContext.getUserName(), -1);
        }
    }

    public long adaptedProgression() {
        return getProgression();
    }

    public void waitUntilTaskIsDone(String userName) throws InterruptedException {
        // Baseline 10 means readings up to 10 are never sent: 5 and 10 are skipped, and 12 is the
        // first broadcast.
        long oldPercent = 10;
        long newPercent;
        // Unlike the export task, nothing is sent after the loop, so a thread that ends without
        // reading 100 leaves no final event.
        while (this.isAlive()) {
            newPercent = adaptedProgression();
            if (newPercent > oldPercent) {
                oldPercent = newPercent;
                sendProgress(userName, newPercent);
                if (newPercent == 100) {
                    log.info("Job Imported Successfully");
                    return;
                }
                sleep(0, 10);
            }
        }
    }

    public void sendProgress(String userName, long newPercent) {
        sseService.broadcast(userName, "importArchiveProgress", newPercent);
    }

    public void sendDoneOjz(String userName, String printerName) {
        ComposedJob cj = getComposedJob();
        List<ComposedDocument> composedDocuments = cj.getComposedDocuments();
        List<DisplayDocument> documents = new ArrayList<>();
        // Builds one display document per composed document, in the job's list order, for the
        // given printer name.
        composedDocuments.forEach(cd -> documents.add(documentsService.createFakeDisplayDoc(printerName, cd)));
        sseService.broadcast(userName, "ojzDoneImport", documents.toArray());
    }
}
