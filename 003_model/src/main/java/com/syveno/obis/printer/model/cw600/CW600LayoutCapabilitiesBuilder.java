/*
 * Gathers the CW600 layout capabilities and returns them as one capability set. They cover
 * orientation, automatic orientation, scaling and fit policy, mirroring, alignment, and horizontal
 * and vertical shifts, each made by a helper inherited from the base layout builder.
 */
package com.syveno.obis.printer.model.cw600;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.util.capabilities.PrintCapabilities;
import com.syveno.obis.printer.model.ObisLayoutCapabilitiesBuilder;

/**
 * Layout capabilities builder for CW600 printers
 */
class CW600LayoutCapabilitiesBuilder extends ObisLayoutCapabilitiesBuilder {

    @Override
    public CommonPrintCapabilities createLayoutCapabilities() {

        // The drawing builder calls the same two orientation helper names, so both the layout set
        // and the drawing set list these capabilities.
        CommonPrintCapability orientation = createOrientationCapability();
        CommonPrintCapability extraOrientation = createExtraOrientationCapability();
        CommonPrintCapability automaticOrientation = createAutomaticOrientationCapability();
        CommonPrintCapability scaleFactor = createScaleFactorCapability();
        CommonPrintCapability fitPolicy = createFitPolicyCapability();
        CommonPrintCapability mirroring = createMirroringCapability();
        CommonPrintCapability alignment = createAlignmentCapability();
        CommonPrintCapability horizontalShift = createHorizontalShiftCapability();
        CommonPrintCapability verticalShift = createVerticalShiftCapability();

        // The constructor receives the nine capabilities in the order they were created. Adding a
        // layout option needs both a helper call above and an entry in this list.
        CommonPrintCapabilities layoutCapabilities = new PrintCapabilities(
                orientation,
                extraOrientation,
                automaticOrientation,
                scaleFactor,
                fitPolicy,
                mirroring,
                alignment,
                horizontalShift,
                verticalShift);

        return layoutCapabilities;
    }

}
