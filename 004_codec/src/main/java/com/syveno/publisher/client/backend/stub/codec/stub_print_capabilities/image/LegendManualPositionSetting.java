package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegendManualPositionSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegendManualPositionSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class LegendManualPositionSetting
    extends StubPrintSetting
{

    // Corner positions offered for a manually placed legend and the default corner, plus the
    // inherited setting fields. supportedValue items are written before defaultValue. required
    // affects only the schema, and nothing here rejects an empty list or a null default.
    @XmlElement(required = true)
    protected List<StubLegendPosition> supportedValue;
    @XmlElement(required = true)
    protected StubLegendPosition defaultValue;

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
     * {@link StubLegendPosition }
     * 
     * 
     */
    public List<StubLegendPosition> getSupportedValue() {
        // Built on the first call and returned live, so the getter never yields null and additions
        // are kept.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubLegendPosition>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubLegendPosition }
     *     
     */
    public StubLegendPosition getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubLegendPosition }
     *     
     */
    public void setDefaultValue(StubLegendPosition value) {
        // Null omits the element, and there is no check that the corner is among supportedValue.
        this.defaultValue = value;
    }

}
