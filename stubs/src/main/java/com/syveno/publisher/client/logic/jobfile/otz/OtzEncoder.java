// Stand-in for the missing printing SDK: writes templates of a printer to a template file (OTZ).
package com.syveno.publisher.client.logic.jobfile.otz;

import com.syveno.publisher.client.data.template.Template;

import java.io.File;
import java.io.IOException;
import java.util.function.LongConsumer;

public class OtzEncoder {
    private final String printerName;

    public OtzEncoder(String printerName) {
        this.printerName = printerName;
    }

    /** Writes the templates and the printer model to the file; progress (0-100) goes to the callback. */
    public void encode(File file, Template[] templates, LongConsumer progress) throws IOException {
        throw new UnsupportedOperationException("OtzEncoder.encode");
    }
}
