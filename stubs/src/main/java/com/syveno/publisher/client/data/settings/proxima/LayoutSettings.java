// Stand-in for the missing printing SDK: the layout ranges a printer queue offers (scale, shift).
package com.syveno.publisher.client.data.settings.proxima;

import com.syveno.lombok.business.capabilities.Capability;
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

    /** The scale factors the queue allows (its ID_ScaleFactor capability); empty when it allows none. */
    public NumericValueRange importScaleRange() {
        Capability scale = capabilities.getCapabilitiesManager().getCapability("ID_ScaleFactor");
        return scale == null ? new NumericValueRange(1, 0) : (NumericValueRange) scale.getAllowedRanges()[0];
    }

    /** The image shifts the queue allows ({min, max} per axis); {0, 0} on an axis it cannot shift. */
    public ShiftConfiguration importShiftPresenceSettings() {
        return new ShiftConfiguration(range("ID_HorizontalShift"), range("ID_VerticalShift"));
    }

    private int[] range(String capabilityId) {
        Capability capability = capabilities.getCapabilitiesManager().getCapability(capabilityId);
        if (capability == null) {
            return new int[] {0, 0};
        }
        NumericValueRange range = (NumericValueRange) capability.getAllowedRanges()[0];
        return new int[] {range.getMin(), range.getMax()};
    }
}
