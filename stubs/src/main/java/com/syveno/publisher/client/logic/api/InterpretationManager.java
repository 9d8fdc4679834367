// Stand-in for the missing printing SDK: interprets a printer's documents.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedDocument.DocumentStatus;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.DocumentAttributes.LegendPosition;
import com.syveno.publisher.client.data.composition.DocumentFile;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

/**
 * Interprets documents: their files are read on worker threads (format, emulation, page sizes, crop
 * box, the legend where it is detected automatically; a multi-page PDF split into one file per page
 * unless the user keeps such files whole), and the results are applied at the printer's next status
 * refresh, so the documents' listeners hear of them one at a time on the refreshing thread: the
 * document becomes Interpreted and waits for assignment (or InterpretationError); a split document
 * is replaced in its queue by its pages, each interpreted in turn.
 */
public class InterpretationManager {
    /** The system property naming the folder of the files the interpretation writes (split pages). */
    private static final String INPUT_FILE_PATH_PROPERTY = "oce.proxima.inputfile.path";
    /** Reason of an interpretation error other than the known ones (4 licence, 5 timeout, 6 name too long). */
    private static final int UNREADABLE_FILE = 1;
    /** Resolution of the image the legend is looked for in. */
    private static final double LEGEND_DPI = 10;
    /** A corner holds the legend when it has this many times the ink of any other corner. */
    private static final double LEGEND_CONTRAST = 1.5;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "Interpretation");
                thread.setDaemon(true);
                return thread;
            });

    private final ContextManager contextManager;
    /** Interpretations read and waiting for the next refresh. */
    private final Queue<Runnable> results = new ConcurrentLinkedQueue<>();

    InterpretationManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** Starts reading the document's file; the result is applied at the next refresh. */
    public void interpret(ComposedDocument document) {
        EXECUTOR.execute(() -> results.add(read(document)));
    }

    /** Applies the interpretations read since the last refresh, while the printer is connected. */
    public void refreshStatuses() {
        if (contextManager.getConnection() == null) {
            return;
        }
        for (Runnable result = results.poll(); result != null; result = results.poll()) {
            try {
                result.run();
            } catch (RuntimeException e) {
                Log.Trace.log(Level.WARNING, "Interpretation failed", e);
            }
        }
    }

    /** Reads the document's file; what to apply at the refresh. */
    private Runnable read(ComposedDocument document) {
        File source = document.getDocumentSource().getFile();
        try {
            DocumentFile file = DocumentFile.read(source);
            if (file.getFormat() == DocumentFile.Format.PDF && file.getPages().length > 1 && !document.isPartOfMultipagePdf()
                    && !PublisherContextManager.getUserPreferences().getMultipagePdfPreferences().isMultipagePdfForcedToOneFile()) {
                File folder = new File(System.getProperty(INPUT_FILE_PATH_PROPERTY, System.getProperty("java.io.tmpdir")),
                        document.getDocumentUUID().toString());
                List<File> pages = file.splitPages(folder);
                return () -> split(document, pages);
            }
            LegendPosition legend = detectLegend(document, file);
            return () -> {
                DocumentAttributes attributes = document.getDocumentAttributes();
                attributes.setEmulation(file.getEmulation());
                attributes.setPageAttributesArray(file.getPages());
                attributes.setLegendPosition(legend);
                document.setInitialCropBox(file.getInitialCropBox());
                document.setStatus(DocumentStatus.Interpreted);
                contextManager.getAssignmentManager().assign(document);
            };
        } catch (IOException | RuntimeException e) {
            Log.Trace.log(Level.INFO, "Cannot interpret " + source, e);
            return () -> {
                document.getDocumentAttributes().setAttributesUnknownReason(UNREADABLE_FILE);
                document.setStatus(DocumentStatus.InterpretationError);
            };
        }
    }

    /**
     * Replaces the document in its queue by one document per page file (same settings and
     * listeners, the document's id as parent id), each then interpreted.
     */
    private void split(ComposedDocument document, List<File> pages) {
        CompositionQueue queue = contextManager.getJobCompositionManager().queueOf(document);
        int index = queue == null ? -1 : queue.indexOf(document);
        if (index < 0) {
            return; // removed while it was read
        }
        List<ComposedDocument> parts = new ArrayList<>();
        for (File page : pages) {
            ComposedDocument part = ComposedDocument.createDocument(new DocumentSource(page), document);
            part.setParentFileUUID(document.getDocumentUUID().toString());
            part.setSplittedParts(pages.size());
            part.setOriginalFilePath(document.getOriginalFilePath());
            part.setHotFolderName(document.getHotFolderName());
            for (PropertyChangeListener listener : document.getChangeSupport().getPropertyChangeListeners()) {
                part.addPropertyChangeListener(listener);
            }
            parts.add(part);
        }
        queue.setDocument(index, parts.get(0));
        for (ComposedDocument part : parts.subList(1, parts.size())) {
            queue.addDocument(part);
        }
        parts.forEach(this::interpret);
    }

    /**
     * Where legend detection is asked for (automatic legend position), the corner of the first page
     * holding clearly more ink than the others; Unspecified when none does or detection is not asked.
     */
    private static LegendPosition detectLegend(ComposedDocument document, DocumentFile file) {
        LegendPositionMode mode = document.getPrintIntent().getPrintProfile().getInputOrientationProfile()
                .getInputOrientation().getLegendPositionMode();
        if (mode == null || mode.getValue() != LegendPositionMode.Value.Automatic) {
            return LegendPosition.Unspecified;
        }
        BufferedImage image;
        try {
            image = file.renderFirstPage(LEGEND_DPI);
        } catch (IOException e) {
            return LegendPosition.Unspecified;
        }
        LegendPosition[] corners = {LegendPosition.TopLeft, LegendPosition.TopRight, LegendPosition.BottomLeft,
            LegendPosition.BottomRight};
        int w = Math.max(1, image.getWidth() / 4);
        int h = Math.max(1, image.getHeight() / 4);
        long[] ink = new long[4];
        for (int c = 0; c < 4; c++) {
            int x0 = c % 2 == 0 ? 0 : image.getWidth() - w;
            int y0 = c < 2 ? 0 : image.getHeight() - h;
            for (int y = y0; y < y0 + h; y++) {
                for (int x = x0; x < x0 + w; x++) {
                    int rgb = image.getRGB(x, y);
                    ink[c] += 765 - ((rgb >> 16) & 0xff) - ((rgb >> 8) & 0xff) - (rgb & 0xff);
                }
            }
        }
        int best = 0;
        for (int c = 1; c < 4; c++) {
            best = ink[c] > ink[best] ? c : best;
        }
        for (int c = 0; c < 4; c++) {
            if (c != best && ink[best] < LEGEND_CONTRAST * ink[c]) {
                return LegendPosition.Unspecified;
            }
        }
        return ink[best] > 0 ? corners[best] : LegendPosition.Unspecified;
    }
}
