package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only type is required. enhanced, predefined and penPolicy are optional: each stays null when its
 * element is absent, and a null one is omitted on output. propOrder fixes the order in which the
 * present ones are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorFeel", propOrder = {
    "type",
    "enhanced",
    "predefined",
    "penPolicy"
})
public class ColorFeel {

    // required is a schema constraint only. Unmarshalling without validation still accepts a
    // document lacking type, and getType then returns null.
    @XmlElement(required = true)
    protected ColorFeelTypeSetting type;
    // This is optional because it has no required flag, so the schema allows it to be missing.
    protected ColorFeelEnhanced enhanced;
    protected ColorFeelPredefinedSetting predefined;
    protected ColorFeelPenPolicySetting penPolicy;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelTypeSetting }
     *     
     */
    public ColorFeelTypeSetting getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelTypeSetting }
     *     
     */
    public void setType(ColorFeelTypeSetting value) {
        this.type = value;
    }

    /**
     * Gets the value of the enhanced property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelEnhanced }
     *     
     */
    public ColorFeelEnhanced getEnhanced() {
        // Callers must handle null here, and likewise for getPredefined and getPenPolicy.
        return enhanced;
    }

    /**
     * Sets the value of the enhanced property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelEnhanced }
     *     
     */
    public void setEnhanced(ColorFeelEnhanced value) {
        this.enhanced = value;
    }

    /**
     * Gets the value of the predefined property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelPredefinedSetting }
     *     
     */
    public ColorFeelPredefinedSetting getPredefined() {
        return predefined;
    }

    /**
     * Sets the value of the predefined property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelPredefinedSetting }
     *     
     */
    public void setPredefined(ColorFeelPredefinedSetting value) {
        this.predefined = value;
    }

    /**
     * Gets the value of the penPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link ColorFeelPenPolicySetting }
     *     
     */
    public ColorFeelPenPolicySetting getPenPolicy() {
        return penPolicy;
    }

    /**
     * Sets the value of the penPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColorFeelPenPolicySetting }
     *     
     */
    public void setPenPolicy(ColorFeelPenPolicySetting value) {
        this.penPolicy = value;
    }

}
