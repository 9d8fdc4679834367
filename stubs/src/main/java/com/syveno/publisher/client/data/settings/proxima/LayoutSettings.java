// Stand-in for the missing printing SDK: the layout ranges a printer queue offers (scale, shift).
package com.syveno.publisher.client.data.settings.proxima;

import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ShiftConfiguration;

public class LayoutSettings {

    private final QueueCapabilities capabilities;

    private LayoutSettings(QueueCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public static LayoutSettings createLayoutSettings(QueueCapabilities capabilities) {
        return new LayoutSettings(capabilities);
    }

    /** Needs the printer's scale capability (simulated printer, later work). */
    public NumericValueRange importScaleRange() {
        throw new UnsupportedOperationException("LayoutSettings.importScaleRange");
    }

    /** Needs the printer's shift capability (simulated printer, later work). */
    public ShiftConfiguration importShiftPresenceSettings() {
        throw new UnsupportedOperationException("LayoutSettings.importShiftPresenceSettings");
    }
}
