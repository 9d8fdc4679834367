/*
 * Supplies the CW600 version of each of the four capability builders (job, drawing, layout and
 * rendering) by overriding the base factory's creation methods. Each call builds a new builder, so
 * callers share no builder state.
 */
package com.syveno.obis.printer.model.cw600;

import com.syveno.obis.printer.model.ObisCapabilitiesBuilderFactory;
import com.syveno.obis.printer.model.ObisDrawingCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisJobCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisLayoutCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisRenderingCapabilitiesBuilder;

/**
 * This factory defines how the common printer capabilities for the CW600 model are built.
 */
public class CW600CapabilitiesBuilderFactory extends ObisCapabilitiesBuilderFactory {

    @Override
    public ObisJobCapabilitiesBuilder createJobCapabilitiesBuilder() {
        // The returned builder class is package-private, so code outside this package sees it only
        // through the base job builder type.
        return new CW600JobCapabilitiesBuilder();
    }

    @Override
    public ObisDrawingCapabilitiesBuilder createDrawingCapabilitiesBuilder() {
        return new CW600DrawingCapabilitiesBuilder();
    }

    @Override
    public ObisLayoutCapabilitiesBuilder createLayoutCapabilitiesBuilder() {
        return new CW600LayoutCapabilitiesBuilder();
    }

    @Override
    public ObisRenderingCapabilitiesBuilder createRenderingCapabilitiesBuilder() {
        return new CW600RenderingCapabilitiesBuilder();
    }

}
