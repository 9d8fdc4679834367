// Stand-in for the missing printing SDK: makes the enhanced (high resolution) thumbnail of a document.
package com.syveno.publisher.client.logic.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * Renders the document's first page at a higher resolution than the preview thumbnail, on a worker
 * thread, into a JPEG file in the document's folder of the thumbnail file cache (the system property
 * oce.publisher.thumbnail.path, else the temporary folder).
 */
public class EnhancedThumbnailGeneration extends ThumbnailWork<Void> {
    private static final double PIXELS = 4_000_000;
    private static final double MAX_DPI = 150;
    private static final String FILE_NAME = "enhanced.jpg";

    /** Renders the document's current file again, on a worker thread. */
    public void startEnhancedThumbnailGeneration() {
        start();
    }

    @Override
    Void make() throws IOException {
        percentage = 10;
        byte[] image = Base64.getDecoder().decode(ThumbnailGeneration.render(document, PIXELS, MAX_DPI));
        percentage = 90;
        Path folder = Path.of(getEnhancedPathname());
        Files.createDirectories(folder);
        Files.write(folder.resolve(FILE_NAME), image);
        return null;
    }

    public ThumbnailProcessingStatus getStatus() {
        return status;
    }

    public int getProgressPercentage() {
        return percentage;
    }

    /** A new thumbnail holding the enhanced image only; fails when none was written. */
    public ThumbnailData getThumbnail() throws IOException {
        ThumbnailData data = new ThumbnailData();
        data.setImageContentEnhanced(Base64.getEncoder().encodeToString(
                Files.readAllBytes(Path.of(getEnhancedPathname(), FILE_NAME))));
        return data;
    }

    /** The document's folder of the enhanced image file; fails before a document is set. */
    public String getEnhancedPathname() throws IOException {
        ComposedDocument doc = document;
        if (doc == null) {
            throw new IOException("No document for an enhanced thumbnail on " + printerName);
        }
        return Path.of(System.getProperty("oce.publisher.thumbnail.path", System.getProperty("java.io.tmpdir")),
                doc.getDocumentUUID().toString()).toString();
    }
}
