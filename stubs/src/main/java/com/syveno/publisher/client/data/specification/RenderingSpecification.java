// Stand-in for the missing printing SDK: the rendering a document is printed with (immutable).
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;

public class RenderingSpecification {

    private final Quality quality;
    private final PrintContent printContent;
    private final DeviceEmulationMode deviceEmulationMode;
    private final RenderingPrintTarget renderingPrintTarget;

    public RenderingSpecification(Quality quality, PrintContent printContent, DeviceEmulationMode deviceEmulationMode,
                                  RenderingPrintTarget renderingPrintTarget) {
        this.quality = quality;
        this.printContent = printContent;
        this.deviceEmulationMode = deviceEmulationMode;
        this.renderingPrintTarget = renderingPrintTarget;
    }

    public Quality getQuality() {
        return quality;
    }

    public PrintContent getPrintContent() {
        return printContent;
    }

    public DeviceEmulationMode getDeviceEmulationMode() {
        return deviceEmulationMode;
    }

    public RenderingPrintTarget getRenderingPrintTarget() {
        return renderingPrintTarget;
    }
}
