package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly in the order supportedValue, then defaultValue. Accessors are bypassed
 * by JAXB, so logic added to them will not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocBoxModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class DocBoxModeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubDocBoxMode> supportedValue;
    // required affects only the schema. The setter stores null as readily as a StubDocBoxMode
    // constant.
    @XmlElement(required = true)
    protected StubDocBoxMode defaultValue;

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
     * {@link StubDocBoxMode }
     * 
     * 
     */
    public List<StubDocBoxMode> getSupportedValue() {
        // The list is built on first call, so the result is never null. An absent element and an
        // empty list are indistinguishable to callers.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubDocBoxMode>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubDocBoxMode }
     *     
     */
    public StubDocBoxMode getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubDocBoxMode }
     *     
     */
    public void setDefaultValue(StubDocBoxMode value) {
        this.defaultValue = value;
    }

}
