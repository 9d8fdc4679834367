package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Groups three settings, all written in the order rgb, cmyk, intent. This class has no
 * supported/default pair of its own; each child carries one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorFeelEnhanced", propOrder = {
    "rgb",
    "cmyk",
    "intent"
})
public class ColorFeelEnhanced {

    // required affects only the schema. Any of the three may be null after unmarshalling without
    // validation, so each should be checked before use.
    @XmlElement(required = true)
    protected ColorFeelEnhancedRgbSetting rgb;
    @XmlElement(required = true)
    protected ColorFeelEnhancedCmykSetting cmyk;
    @XmlElement(required = true)
    protected ColorFeelEnhancedIntentSetting intent;

    /**
     * Gets the value of the rgb property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelEnhancedRgbSetting }
     *     
     */
    public ColorFeelEnhancedRgbSetting getRgb() {
        // This returns whatever was set or unmarshalled, possibly null.
        return rgb;
    }

    /**
     * Sets the value of the rgb property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelEnhancedRgbSetting }
     *     
     */
    public void setRgb(ColorFeelEnhancedRgbSetting value) {
        this.rgb = value;
    }

    /**
     * Gets the value of the cmyk property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelEnhancedCmykSetting }
     *     
     */
    public ColorFeelEnhancedCmykSetting getCmyk() {
        return cmyk;
    }

    /**
     * Sets the value of the cmyk property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelEnhancedCmykSetting }
     *     
     */
    public void setCmyk(ColorFeelEnhancedCmykSetting value) {
        this.cmyk = value;
    }

    /**
     * Gets the value of the intent property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelEnhancedIntentSetting }
     *     
     */
    public ColorFeelEnhancedIntentSetting getIntent() {
        return intent;
    }

    /**
     * Sets the value of the intent property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelEnhancedIntentSetting }
     *     
     */
    public void setIntent(ColorFeelEnhancedIntentSetting value) {
        this.intent = value;
    }

}
