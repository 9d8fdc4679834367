/*
 * Declares what rendering a CW600 supports and which color profiles it provides.
 * createRenderingCapabilities collects print quality, optimization, color handling and pen set
 * capabilities from inherited helpers into one set. createColorResources builds the color
 * resources from every standard profile constant. The two methods share no state and may be called
 * in either order.
 */
package com.syveno.obis.printer.model.cw600;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.resources.CommonColorProfile;
import com.syveno.common.api.resources.CommonColorResources;
import com.syveno.common.api.resources.CommonResourceBuilder;
import com.syveno.common.api.util.capabilities.PrintCapabilities;
import com.syveno.obis.printer.model.ObisRenderingCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisStandardColorProfile;

import java.util.Arrays;

/**
 * Rendering capabilities builder for CW600 printers
 */
class CW600RenderingCapabilitiesBuilder extends ObisRenderingCapabilitiesBuilder {

    @Override
    public CommonPrintCapabilities createRenderingCapabilities() {

        CommonPrintCapability printQuality = createPrintQualityCapability();
        CommonPrintCapability optimization = createOptimizationCapability();

        // Seven color capabilities follow: mode, RGB and CMYK color spaces, intent, simulation,
        // profile selection and a predefined profile.
        CommonPrintCapability colorMode = createColorModeCapability();
        CommonPrintCapability colorSpaceRGB = createColorSpaceRgbCapability();
        CommonPrintCapability colorSpaceCMYK = createColorSpaceCmykCapability();
        CommonPrintCapability colorIntent = createColorIntentCapability();
        CommonPrintCapability colorSimulation = createColorSimulationCapability();
        CommonPrintCapability colorProfileSelection = createColorProfileSelectionCapability();
        CommonPrintCapability predefinedColorProfile = createPredefinedColorProfileCapability();

        CommonPrintCapability penSetSelection = createPenSetSelectionCapability();

        // Ten capabilities are bundled here: quality and optimization first, then the seven color
        // ones, then pen set selection last.
        CommonPrintCapabilities renderingCapabilities = new PrintCapabilities(
                printQuality,
                optimization,
                colorMode,
                colorSpaceRGB,
                colorSpaceCMYK,
                colorIntent,
                colorSimulation,
                colorProfileSelection,
                predefinedColorProfile,
                penSetSelection);

        return renderingCapabilities;
    }

    @Override
    public CommonColorResources createColorResources() {

        // values() returns a new array holding every ObisStandardColorProfile constant in
        // declaration order, so a profile added to that type appears here with no change to this
        // method. Arrays.asList wraps that array as a fixed-size list for the resource builder.
        CommonColorProfile[] colorProfileValues = ObisStandardColorProfile.values();
        CommonColorResources colorResources = CommonResourceBuilder.colorResources(
                Arrays.asList(colorProfileValues));

        return colorResources;
    }

}
