package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the RGB choices offered plus the preselected one. Elements mapped by StubPrintSetting
 * precede these two, since this type extends it. Nothing here requires defaultValue to appear in
 * supportedValue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorFeelEnhancedRgbSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ColorFeelEnhancedRgbSetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubColorFeelEnhancedRgb> supportedValue;
    // This may be null after unmarshalling without validation, because required affects only the
    // schema.
    @XmlElement(required = true)
    protected StubColorFeelEnhancedRgb defaultValue;

    /**
     * Gets the value of the supportedValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StubColorFeelEnhancedRgb }
     * 
     * 
     */
    public List<StubColorFeelEnhancedRgb> getSupportedValue() {
        // This never returns null. An absent list reads back empty, and an empty list writes no
        // supportedValue elements.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubColorFeelEnhancedRgb>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubColorFeelEnhancedRgb }
     *     
     */
    public StubColorFeelEnhancedRgb getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubColorFeelEnhancedRgb }
     *     
     */
    public void setDefaultValue(StubColorFeelEnhancedRgb value) {
        this.defaultValue = value;
    }

}
