// Stand-in for the missing printing SDK: writes a zip archive with java.util.zip.
package com.syveno.util.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCreator implements AutoCloseable {
    private final ZipOutputStream zip;

    /**
     * @param level compression level 0-9
     * @param entryNameCharset charset of the entry names; null means UTF-8
     */
    public ZipCreator(OutputStream out, int level, Charset entryNameCharset) {
        zip = new ZipOutputStream(out, entryNameCharset == null ? StandardCharsets.UTF_8 : entryNameCharset);
        zip.setLevel(level);
    }

    /**
     * Adds one entry with the stream's content (the stream is not closed).
     *
     * @throws InterruptedException when the calling thread was interrupted, so a long archive can be abandoned
     */
    public void addEntry(String name, InputStream content) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException("zip creation interrupted before " + name);
        }
        zip.putNextEntry(new ZipEntry(name));
        content.transferTo(zip);
        zip.closeEntry();
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
