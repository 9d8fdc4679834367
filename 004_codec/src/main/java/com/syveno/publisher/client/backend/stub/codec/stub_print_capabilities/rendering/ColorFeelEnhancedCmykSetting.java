package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the CMYK choices offered plus the preselected one. Elements mapped by StubPrintSetting
 * precede these two, since this type extends it. Nothing here requires defaultValue to appear in
 * supportedValue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorFeelEnhancedCmykSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ColorFeelEnhancedCmykSetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubColorFeelEnhancedCmyk> supportedValue;
    // This may be null after unmarshalling without validation, because required affects only the
    // schema.
    @XmlElement(required = true)
    protected StubColorFeelEnhancedCmyk defaultValue;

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
     * {@link StubColorFeelEnhancedCmyk }
     * 
     * 
     */
    public List<StubColorFeelEnhancedCmyk> getSupportedValue() {
        // This never returns null. An absent list reads back empty, and an empty list writes no
        // supportedValue elements.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubColorFeelEnhancedCmyk>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubColorFeelEnhancedCmyk }
     *     
     */
    public StubColorFeelEnhancedCmyk getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubColorFeelEnhancedCmyk }
     *     
     */
    public void setDefaultValue(StubColorFeelEnhancedCmyk value) {
        this.defaultValue = value;
    }

}
