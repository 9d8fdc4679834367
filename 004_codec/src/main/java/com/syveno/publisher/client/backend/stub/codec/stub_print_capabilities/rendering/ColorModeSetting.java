package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ColorModeSetting complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ColorModeSetting extends StubPrintSetting {

    // Elements mapped by StubPrintSetting precede these, since this type extends it. Nothing here
    // requires defaultValue to be in supportedValue or the list to be free of duplicates.
    @XmlElement(required = true)
    protected List<StubColorMode> supportedValue;
    // This may be null after unmarshalling without validation, because required affects only the
    // schema.
    @XmlElement(required = true)
    protected StubColorMode defaultValue;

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
     * {@link StubColorMode }
     * 
     * 
     */
    public List<StubColorMode> getSupportedValue() {
        // This never returns null. An absent list reads back empty, and an empty list writes no
        // supportedValue elements.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubColorMode>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubColorMode }
     *     
     */
    public StubColorMode getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubColorMode }
     *     
     */
    public void setDefaultValue(StubColorMode value) {
        this.defaultValue = value;
    }

}
