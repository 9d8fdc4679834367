package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegendPositionModeSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegendPositionModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class LegendPositionModeSetting
    extends StubPrintSetting
{

    // Modes offered for placing the legend and the default mode, plus the inherited setting
    // fields. Output order is every supportedValue, then defaultValue. required marks the schema
    // only, and nothing here rejects an empty list or a null default.
    @XmlElement(required = true)
    protected List<StubLegendPositionMode> supportedValue;
    @XmlElement(required = true)
    protected StubLegendPositionMode defaultValue;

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
     * {@link StubLegendPositionMode }
     * 
     * 
     */
    public List<StubLegendPositionMode> getSupportedValue() {
        // Lazily built so callers never receive null. The live list is the only way to change the
        // supported modes.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubLegendPositionMode>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubLegendPositionMode }
     *     
     */
    public StubLegendPositionMode getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubLegendPositionMode }
     *     
     */
    public void setDefaultValue(StubLegendPositionMode value) {
        // Null leaves the element out, and the value is not checked against supportedValue.
        this.defaultValue = value;
    }

}
