// Stand-in for the missing printing SDK: what the preview and enhanced thumbnail generations share.
package com.syveno.publisher.client.logic.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thumbnail of one document made on a worker thread; what a generation makes is kept only when no
 * later start and no cancel came meanwhile.
 *
 * @param <T> what one generation makes
 */
abstract class ThumbnailWork<T> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "Thumbnail");
        thread.setDaemon(true);
        return thread;
    });

    private final AtomicInteger runs = new AtomicInteger();
    volatile ComposedDocument document;
    volatile String printerName;
    volatile ThumbnailProcessingStatus status = ThumbnailProcessingStatus.NOT_STARTED;
    volatile int percentage;

    public void setData(ComposedDocument document, String printerName) {
        this.document = document;
        this.printerName = printerName;
    }

    /** Stops a generation that has not finished. */
    public void cancelThumbnailGeneration() {
        if (status != ThumbnailProcessingStatus.SUCCESSFUL && status != ThumbnailProcessingStatus.FAILED) {
            status = ThumbnailProcessingStatus.CANCELED;
        }
    }

    /** Makes the thumbnail of the document's current file. */
    abstract T make() throws IOException;

    /** Keeps what a generation made; the generation is done. */
    void keep(T made) {
        percentage = 100;
        status = ThumbnailProcessingStatus.SUCCESSFUL;
    }

    /** Makes the thumbnail again, on a worker thread. */
    void start() {
        int run = runs.incrementAndGet();
        status = ThumbnailProcessingStatus.QUEUED;
        percentage = 0;
        EXECUTOR.execute(() -> {
            if (run != runs.get() || status == ThumbnailProcessingStatus.CANCELED) {
                return;
            }
            status = ThumbnailProcessingStatus.IN_PROGRESS;
            try {
                T made = make();
                if (run == runs.get() && status != ThumbnailProcessingStatus.CANCELED) {
                    keep(made);
                }
            } catch (IOException | RuntimeException e) {
                if (run == runs.get()) {
                    status = ThumbnailProcessingStatus.FAILED;
                }
            }
        });
    }
}
