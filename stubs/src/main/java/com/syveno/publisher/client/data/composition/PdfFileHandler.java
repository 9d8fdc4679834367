// Stand-in for the missing printing SDK: reads whether a document's file is a PDF and its page count.
package com.syveno.publisher.client.data.composition;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Works on the document's current file, whatever the document's status. */
public final class PdfFileHandler {

    /** A PDF header may appear anywhere in the first 1024 bytes. */
    private static final int HEADER_WINDOW = 1024;

    private PdfFileHandler() {
    }

    /** True when the file starts with a PDF header ("%PDF-"). */
    public static boolean isPdf(ComposedDocument document) {
        try (InputStream in = new FileInputStream(document.getPath())) {
            byte[] head = in.readNBytes(HEADER_WINDOW);
            return new String(head, StandardCharsets.ISO_8859_1).contains("%PDF-");
        } catch (IOException e) {
            return false;
        }
    }

    /** The number of pages of the PDF file, -1 when it cannot be read as a PDF. */
    public static int getNumberOfPages(ComposedDocument document) {
        try (PDDocument pdf = PDDocument.load(new File(document.getPath()), MemoryUsageSetting.setupTempFileOnly())) {
            return pdf.getNumberOfPages();
        } catch (IOException e) {
            return -1;
        }
    }
}
