/*
 * Unmarshals the sample files configuration.xml and queueStatus.xml with JAXB. It checks that the
 * binding classes map queue, job, feeder and ink elements to the expected values.
 */
package com.syveno.publisher.client.backend.stub.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration.PrinterConfiguration;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.StubJobCollate;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.InkType;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.QueueStatus;
import java.io.InputStream;
import javax.xml.bind.JAXBContext;
import org.junit.jupiter.api.Test;

class PrinterDescriptionTest {

    /**
     * Reads a classpath resource under /printer/ with a fresh JAXB context for the root type,
     * casts the result and closes the stream. A missing resource gives a null stream, which the
     * unmarshaller rejects with IllegalArgumentException.
     */
    private static <T> T read(Class<T> type, String name) throws Exception {
        try (InputStream in = PrinterDescriptionTest.class.getResourceAsStream("/printer/" + name)) {
            return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(in));
        }
    }

    @Test
    void configurationUnmarshalsAsWritten() throws Exception {
        PrinterConfiguration conf = read(PrinterConfiguration.class, "configuration.xml");
        assertEquals("Q1", conf.getQueue().getQueueId());
        assertEquals("PlotWave 550", conf.getQueue().getPrinterFriendlyName());
        assertEquals(99, conf.getJob().getJobCopies().getMaxNumber());
        // The default collate value is unmarshalled into a StubJobCollate constant; the
        // configuration lists two supported values.
        assertEquals(StubJobCollate.BY_SET, conf.getJob().getJobCollate().getDefaultValue());
        assertEquals(2, conf.getJob().getJobCollate().getSupportedValue().size());
    }

    @Test
    void queueStatusUnmarshalsFeedersAndInks() throws Exception {
        QueueStatus status = read(QueueStatus.class, "queueStatus.xml");
        assertEquals("Roll914", status.getFeederStatus().getRoll().get(0).getMediaSizeID());
        // Rolls and trays are separate lists: the first roll is loaded and the first tray is not.
        assertTrue(status.getFeederStatus().getRoll().get(0).isIsLoaded());
        assertFalse(status.getFeederStatus().getTray().get(0).isIsLoaded());
        InkType ink = status.getInkesStatus().getInk().get(0);
        assertEquals("Black", ink.getName());
        assertEquals(80, ink.getLevel());
        // Alpha reads 255 whether the file gives that value or leaves the element out, through
        // ColorType's initial value.
        assertEquals(255, ink.getColor().getAlpha());
    }
}
