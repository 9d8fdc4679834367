// Stand-in for the missing printing SDK: makes the enhanced (high resolution) thumbnail of a document.
package com.syveno.publisher.client.logic.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;

import java.io.IOException;

public class EnhancedThumbnailGeneration {
    private volatile ComposedDocument document;
    private volatile String printerName;
    private volatile ThumbnailProcessingStatus status = ThumbnailProcessingStatus.NOT_STARTED;
    private volatile int progressPercentage;
    private volatile ThumbnailData thumbnail;
    private volatile String enhancedPathname;

    public void setData(ComposedDocument document, String printerName) {
        this.document = document;
        this.printerName = printerName;
    }

    public void startEnhancedThumbnailGeneration() {
        throw new UnsupportedOperationException("EnhancedThumbnailGeneration.startEnhancedThumbnailGeneration");
    }

    /** Stops a generation that has not finished. */
    public void cancelThumbnailGeneration() {
        if (status != ThumbnailProcessingStatus.SUCCESSFUL && status != ThumbnailProcessingStatus.FAILED) {
            status = ThumbnailProcessingStatus.CANCELED;
        }
    }

    public ThumbnailProcessingStatus getStatus() {
        return status;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    /** The generated thumbnail; fails when there is none yet. */
    public ThumbnailData getThumbnail() throws IOException {
        ThumbnailData data = thumbnail;
        if (data == null) {
            throw new IOException(noThumbnail());
        }
        return data;
    }

    /** Where the enhanced image files are; fails when none were written. */
    public String getEnhancedPathname() throws IOException {
        String path = enhancedPathname;
        if (path == null) {
            throw new IOException(noThumbnail());
        }
        return path;
    }

    private String noThumbnail() {
        return "No enhanced thumbnail generated for " + (document == null ? "?" : document.getName()) + " on " + printerName;
    }
}
