// Stand-in for the missing printing SDK: the alignment, shift and scale range a document is printed with.
package com.syveno.publisher.client.data.specification;

import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.settings.ShiftSettings;

public class LayoutSpecification {

    private final ImageAlignment imageAlignment;
    private final ShiftSettings shiftSettings;
    private NumericValueRange customScaleRange;

    public LayoutSpecification(ImageAlignment imageAlignment, ShiftSettings shiftSettings,
                               NumericValueRange customScaleRange) {
        this.imageAlignment = imageAlignment;
        this.shiftSettings = shiftSettings;
        this.customScaleRange = customScaleRange;
    }

    public ImageAlignment getImageAlignment() {
        return imageAlignment;
    }

    public ShiftSettings getShiftSettings() {
        return shiftSettings;
    }

    /** The custom scale range of the printer queue, in setting units. */
    public NumericValueRange getCustomScaleRange() {
        return customScaleRange;
    }

    public void setCustomScaleRange(NumericValueRange customScaleRange) {
        this.customScaleRange = customScaleRange;
    }
}
