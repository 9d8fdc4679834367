// Stand-in for the missing printing SDK: makes the preview thumbnail of a document.
package com.syveno.publisher.client.logic.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.services.cache.ThumbnailMemoryCache;

import java.io.IOException;

/** The preview size is shared by all generations (preview pixels). */
public class ThumbnailGeneration {
    private static volatile double previewWidth;
    private static volatile double previewHeight;

    private volatile ComposedDocument document;
    private volatile String printerName;
    private volatile ThumbnailProcessingStatus status = ThumbnailProcessingStatus.NOT_STARTED;
    private volatile int percentage;
    private volatile ThumbnailMemoryCache.Entry cacheEntry;

    public static double getPreviewWidth() {
        return previewWidth;
    }

    public static void setPreviewWidth(Double width) {
        previewWidth = width;
    }

    public static double getPreviewHeight() {
        return previewHeight;
    }

    public static void setPreviewHeight(Double height) {
        previewHeight = height;
    }

    /** The widest printable width of the printer the previews are drawn for, in SDK units. */
    public static double getMaxPrintableWidth() {
        throw new UnsupportedOperationException("ThumbnailGeneration.getMaxPrintableWidth");
    }

    public void setData(ComposedDocument document, String printerName) {
        this.document = document;
        this.printerName = printerName;
    }

    public ComposedDocument getDocument() {
        return document;
    }

    public void startThumbnailGeneration() {
        throw new UnsupportedOperationException("ThumbnailGeneration.startThumbnailGeneration");
    }

    /** Stops a generation that has not finished. */
    public void cancelThumbnailGeneration() {
        if (status != ThumbnailProcessingStatus.SUCCESSFUL && status != ThumbnailProcessingStatus.FAILED) {
            status = ThumbnailProcessingStatus.CANCELED;
        }
    }

    public int getPercentage() {
        return percentage;
    }

    /** A {@link ThumbnailProcessingStatus} ordinal. */
    public int getProgressStatus() {
        return status.ordinal();
    }

    /** The generated thumbnail; fails when there is none yet. */
    public ThumbnailData getThumbnail() throws IOException {
        ThumbnailMemoryCache.Entry entry = cacheEntry;
        if (entry == null) {
            throw new IOException("No thumbnail generated for " + (document == null ? "?" : document.getName()) + " on " + printerName);
        }
        return entry.getData();
    }

    /** The cache entry of the generated thumbnail; null before it is generated. */
    public ThumbnailMemoryCache.Entry getThumbnailCacheEntry() {
        return cacheEntry;
    }

    /** The folder of the entry's files, or null. */
    public String getThumbnailFolder(ThumbnailMemoryCache.Entry entry, ComposedDocument document) {
        return entry == null ? null : entry.getFolder();
    }
}
