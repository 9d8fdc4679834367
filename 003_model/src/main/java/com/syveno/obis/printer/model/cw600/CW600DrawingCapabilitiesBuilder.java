/*
 * Builds the CW600 drawing capability set from three capabilities made by inherited helper
 * methods: orientation, extra orientation and additional margins.
 */
package com.syveno.obis.printer.model.cw600;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.util.capabilities.PrintCapabilities;
import com.syveno.obis.printer.model.ObisDrawingCapabilitiesBuilder;

/**
 * Drawing capabilities builder for CW600 printers
 */
class CW600DrawingCapabilitiesBuilder extends ObisDrawingCapabilitiesBuilder {

    @Override
    public CommonPrintCapabilities createDrawingCapabilities() {

        CommonPrintCapability orientation = createOrientationCapability();
        CommonPrintCapability extraOrientation = createExtraOrientationCapability();
        CommonPrintCapability additionalMargins = createAdditionalMarginsCapability();

        // The three capabilities are created first, then passed in this order to one
        // PrintCapabilities container, which is returned as the drawing set.
        CommonPrintCapabilities drawingCapabilities = new PrintCapabilities(
                orientation,
                extraOrientation,
                additionalMargins);

        return drawingCapabilities;

    }

}
