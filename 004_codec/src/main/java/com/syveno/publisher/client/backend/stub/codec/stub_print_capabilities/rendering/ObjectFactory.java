/*
 * Supplies a no-argument factory method for each of fifteen rendering capability types, and each
 * returns a fresh, unpopulated instance. The @XmlRegistry annotation lets JAXB find this class
 * when a context is built for the package, so JAXB can create these objects while unmarshalling.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    /**
     * Holds no state, so one instance can serve any number of create calls.
     */
    public ObjectFactory() {
    }

    /**
     * Returns the root rendering object with all seven setting fields still null; the caller fills
     * them through its setters, since nothing here does.
     */
    public Rendering createRendering() {
        return new Rendering();
    }

    public PrintQualitySetting createPrintQualitySetting() {
        return new PrintQualitySetting();
    }

    public TonerSavingSetting createTonerSavingSetting() {
        return new TonerSavingSetting();
    }

    public RenderingModeSetting createRenderingModeSetting() {
        return new RenderingModeSetting();
    }

    public ColorFeelEnhancedIntentSetting createColorFeelEnhancedIntentSetting() {
        return new ColorFeelEnhancedIntentSetting();
    }

    public ColorFeelPenPolicySetting createColorFeelPenPolicySetting() {
        return new ColorFeelPenPolicySetting();
    }

    public ColorFeelEnhancedCmykSetting createColorFeelEnhancedCmykSetting() {
        return new ColorFeelEnhancedCmykSetting();
    }

    public ColorFeelTypeSetting createColorFeelTypeSetting() {
        return new ColorFeelTypeSetting();
    }

    public PrintContentSetting createPrintContentSetting() {
        return new PrintContentSetting();
    }

    public ColorFeelEnhanced createColorFeelEnhanced() {
        return new ColorFeelEnhanced();
    }

    public ColorFeelEnhancedRgbSetting createColorFeelEnhancedRgbSetting() {
        return new ColorFeelEnhancedRgbSetting();
    }

    public ColorModeSetting createColorModeSetting() {
        return new ColorModeSetting();
    }

    public RenderingPrintTargetSetting createRenderingPrintTargetSetting() {
        return new RenderingPrintTargetSetting();
    }

    public ColorFeel createColorFeel() {
        return new ColorFeel();
    }

    public ColorFeelPredefinedSetting createColorFeelPredefinedSetting() {
        return new ColorFeelPredefinedSetting();
    }
}
