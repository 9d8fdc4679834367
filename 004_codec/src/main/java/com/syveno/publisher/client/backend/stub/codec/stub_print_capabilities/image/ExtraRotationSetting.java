package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtraRotationSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtraRotationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ExtraRotationSetting
    extends StubPrintSetting
{

    // Pairs the list of allowed extra rotations with the default one, after the inherited setting
    // fields. Elements are written in propOrder: all supportedValue items, then defaultValue.
    // required affects the schema only, and nothing here rejects an empty list or a null default.
    @XmlElement(required = true)
    protected List<StubExtraRotation> supportedValue;
    @XmlElement(required = true)
    protected StubExtraRotation defaultValue;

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
     * {@link StubExtraRotation }
     * 
     * 
     */
    public List<StubExtraRotation> getSupportedValue() {
        // Lazy creation means this getter never returns null. Items are added to this live list,
        // since there is no setter.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubExtraRotation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubExtraRotation }
     *     
     */
    public StubExtraRotation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubExtraRotation }
     *     
     */
    public void setDefaultValue(StubExtraRotation value) {
        // Not checked against supportedValue, and null omits the element on output.
        this.defaultValue = value;
    }

}
