/*
 * Replaces every composed document of a job with a duplicate whose source sits in a new
 * random-UUID folder under Utils.STORAGE_FOLDER, while the duplicate keeps the original document
 * UUID. duplicatePrint edits the given job's composition queue in place and also attaches the
 * user's document listener from DocumentsService. duplicateJobForReprint first copies the job with
 * ComposedJob.createCopy and edits only the copy's queue. In both, each duplicate takes the slot
 * its original held in the queue and gets the target printer name.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.service.DocumentsService;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.composition.DocumentSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

public class DuplicateHelper {
    public static void duplicatePrint(ComposedJob composedJob, String userName, String printerName, DocumentsService documentsService) {
        CompositionQueue compositionQueue = composedJob.getCompositionQueue();
        for (ComposedDocument cd : composedJob.getComposedDocuments()) {
            // The slot is looked up in the queue so that setDocument below puts the duplicate
            // exactly where the original was.
            int documentPosition = compositionQueue.indexOf(cd);
            ComposedDocument duplicateDocument = duplicateDocument(cd);
            duplicateDocument.addPropertyChangeListener(documentsService.getDocListener(userName));
            duplicateDocument.setPrinterName(printerName);
            compositionQueue.setDocument(documentPosition, duplicateDocument);
        }
    }

    public static ComposedJob duplicateJobForReprint(ComposedJob cj, String printerName) {
        ComposedJob copyCJ = ComposedJob.createCopy(cj);
        CompositionQueue compositionQueue = copyCJ.getCompositionQueue();
        for (ComposedDocument cd : copyCJ.getComposedDocuments()) {
            int documentPosition = compositionQueue.indexOf(cd);
            ComposedDocument duplicateDocument = duplicateDocumentForReprint(cd);
            duplicateDocument.setPrinterName(printerName);
            compositionQueue.setDocument(documentPosition, duplicateDocument);
        }
        return copyCJ;
    }
    private static ComposedDocument duplicateDocumentForReprint(ComposedDocument cd) {
        DocumentSource documentSource = duplicateFileNewFolder(cd);
        ComposedDocument duplicate = ComposedDocument.createCopy(cd, documentSource);
        // The UUID is set explicitly to the original's, so the duplicate shares its identity while
        // its source file path differs.
        duplicate.setDocumentUUID(cd.getDocumentUUID());
        return duplicate;
    }

    private static DocumentSource duplicateFileNewFolder(final ComposedDocument composedDocument) {
        // A fresh UUID per call gives each duplicated file its own folder, so two duplicates of
        // the same file get distinct paths.
        UUID docUUID = UUID.randomUUID();
        String newDocPath = Utils.STORAGE_FOLDER + File.separator + docUUID;
        try {
            Files.createDirectories(Paths.get(newDocPath));
        } catch (IOException e) {
            // A failure to create the folder becomes unchecked and stops the caller's loop, so in
            // duplicatePrint any documents handled earlier stay replaced.
            throw new RuntimeException(e);
        }
        DocumentSource documentSource = composedDocument.getDocumentSource();
        String infile = documentSource.getCanonicalPath();
        Path outfile = Utils.duplicateFileNewPath(infile, newDocPath);
        return new DocumentSource(outfile.toFile());
    }

    private static ComposedDocument duplicateDocument(ComposedDocument cd) {
        DocumentSource documentSource = duplicateFileNewFolder(cd);
        ComposedDocument duplicate = ComposedDocument.createDocument(documentSource, cd);
        duplicate.setDocumentUUID(cd.getDocumentUUID());
        return duplicate;
    }
}
