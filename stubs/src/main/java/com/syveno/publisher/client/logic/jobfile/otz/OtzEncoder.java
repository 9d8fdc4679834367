// Stand-in for the missing printing SDK: writes templates of a printer to a template file (OTZ).
package com.syveno.publisher.client.logic.jobfile.otz;

import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.LongConsumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An OTZ is a zip archive: the entry {@value #MODEL_ENTRY} holds the printer model (UTF-8 text),
 * then one entry {@value #TEMPLATE_ENTRY}i per template holds it in Java serialization.
 */
public class OtzEncoder {
    static final String MODEL_ENTRY = "model";
    static final String TEMPLATE_ENTRY = "template/";

    private final String printerName;

    public OtzEncoder(String printerName) {
        this.printerName = printerName;
    }

    /** Writes the templates and the printer model to the file; progress (0-100) goes to the callback. */
    public void encode(File file, Template[] templates, LongConsumer progress) throws IOException {
        String model = PublisherContextManager.getInstance(printerName).requireConnection().getPrinterModel();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(MODEL_ENTRY));
            zip.write(model.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < templates.length; i++) {
                zip.putNextEntry(new ZipEntry(TEMPLATE_ENTRY + i));
                ObjectOutputStream out = new ObjectOutputStream(zip);
                out.writeObject(templates[i]);
                out.flush();
                progress.accept((i + 1) * 100L / templates.length);
            }
        }
        progress.accept(100);
    }
}
