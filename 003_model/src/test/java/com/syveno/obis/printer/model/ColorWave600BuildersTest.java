/*
 * Checks what the four capability builders of the ColorWave600 model produce: capability names and
 * their order, ranges and choices. It also checks how a builder setting made before a create call
 * changes that call's result.
 */
package com.syveno.obis.printer.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ColorWave600BuildersTest {

    @Test
    void buildersBuild() {
        ObisPrinterModel model = ObisPrinterModel.ColorWave600;

        ObisJobCapabilitiesBuilder job = model.createJobCapabilitiesBuilder();
        CommonPrintCapabilities jobCapabilities = job.createJobCapabilities();
        // Capabilities iterate in the order the builder adds them.
        assertEquals(List.of("JobCopies", "JobCollate", "JobDocCopies", "JobWorkflow"), names(jobCapabilities));
        assertEquals(999, jobCapabilities.getCapability("JobCopies").getMaximum());
        assertEquals(List.of("Store", "PrintAndStore"), jobCapabilities.getCapability("JobWorkflow").getChoices());
        // Builders keep their settings, so a create call made after setWorkflowLocked drops Store
        // and leaves only PrintAndStore.
        job.setWorkflowLocked(true);
        assertEquals(List.of("PrintAndStore"), job.createJobWorkflowCapability().getChoices());

        ObisDrawingCapabilitiesBuilder drawing = model.createDrawingCapabilitiesBuilder();
        drawing.setPrinterHardwareMargins(5000);
        // The hardware margin set on the builder becomes the upper bound of the additional
        // margins.
        assertEquals(5000, drawing.createDrawingCapabilities().getCapability("DrawingAdditionalMargins").getMaximum());

        CommonPrintCapabilities layout = model.createLayoutCapabilitiesBuilder().createLayoutCapabilities();
        assertEquals(9, names(layout).size());
        assertEquals(5000, layout.getCapability("LayoutScaleFactor").getMinimum());

        ObisRenderingCapabilitiesBuilder rendering = model.createRenderingCapabilitiesBuilder();
        CommonPrintCapabilities renderingCapabilities = rendering.createRenderingCapabilities();
        assertEquals(10, names(renderingCapabilities).size());
        assertEquals(List.of("oce-cad-colors", "simulated-oce-tcs400-colors", "simulated-vivid-colors",
                "simulated-match-screen-colors", "simulated-no-color-correction"),
                renderingCapabilities.getCapability("RenderingPredefinedColorProfile").getChoices());
        // The color resources hold every standard color profile in declaration order, while the
        // capability above offers five predefined profile ids.
        assertEquals(Arrays.asList(ObisStandardColorProfile.values()),
                rendering.createColorResources().getColorProfiles());
    }

    private static List<String> names(CommonPrintCapabilities capabilities) {
        // Collects names in iteration order so they can be compared with ordered lists.
        List<String> names = new ArrayList<>();
        for (CommonPrintCapability capability : capabilities) {
            names.add(capability.getName());
        }
        return names;
    }
}
