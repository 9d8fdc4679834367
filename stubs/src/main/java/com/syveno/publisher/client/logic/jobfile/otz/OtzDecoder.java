// Stand-in for the missing printing SDK: reads a template file (OTZ) into a printer's templates.
package com.syveno.publisher.client.logic.jobfile.otz;

import com.syveno.publisher.client.data.template.Template;

import java.io.File;
import java.util.List;

public class OtzDecoder {
    private final File file;
    private final String printerName;

    public OtzDecoder(File file, String printerName) {
        this.file = file;
        this.printerName = printerName;
    }

    /** Adds the file's templates to the printer's user templates and returns them. */
    public List<Template> decodeAndImportTemplates() throws OtzException {
        throw new UnsupportedOperationException("OtzDecoder.decodeAndImportTemplates");
    }
}
