package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegendDetectionTimeoutEnabledSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegendDetectionTimeoutEnabledSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class LegendDetectionTimeoutEnabledSetting
    extends StubPrintSetting
{

    // On/off choices for the legend detection timeout and their default, plus the inherited
    // setting fields. Items are written in propOrder, supportedValue first. required is a schema
    // marker only, and nothing stops an empty list or a null default.
    @XmlElement(required = true)
    protected List<StubLegendDetectionTimeoutEnabled> supportedValue;
    @XmlElement(required = true)
    protected StubLegendDetectionTimeoutEnabled defaultValue;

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
     * {@link StubLegendDetectionTimeoutEnabled }
     * 
     * 
     */
    public List<StubLegendDetectionTimeoutEnabled> getSupportedValue() {
        // Lazily created, so it is never null from here; with no items, nothing is written for
        // supportedValue. Duplicates are kept, since ArrayList does not reject them.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubLegendDetectionTimeoutEnabled>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubLegendDetectionTimeoutEnabled }
     *     
     */
    public StubLegendDetectionTimeoutEnabled getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubLegendDetectionTimeoutEnabled }
     *     
     */
    public void setDefaultValue(StubLegendDetectionTimeoutEnabled value) {
        // Stored as given. It is not checked against supportedValue, and null omits the element.
        this.defaultValue = value;
    }

}
