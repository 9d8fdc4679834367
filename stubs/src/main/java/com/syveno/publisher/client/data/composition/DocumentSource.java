// Stand-in for the missing printing SDK: the file a composed document is read from.
package com.syveno.publisher.client.data.composition;

import java.io.File;
import java.io.IOException;

public class DocumentSource {

    private final File file;

    public DocumentSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** The file name. */
    public String getName() {
        return file.getName();
    }

    /** The canonical path, or the absolute path when it cannot be resolved. */
    public String getCanonicalPath() {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
