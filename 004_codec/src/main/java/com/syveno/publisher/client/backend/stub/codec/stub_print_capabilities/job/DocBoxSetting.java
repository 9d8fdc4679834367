package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the supported list before the default, as propOrder fixes. Field access means the
 * accessors are not used by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocBoxSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class DocBoxSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubDocBox> supportedValue;
    // The schema marks this mandatory, but setDefaultValue accepts null. It does not compare the
    // value with supportedValue.
    @XmlElement(required = true)
    protected StubDocBox defaultValue;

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
     * {@link StubDocBox }
     * 
     * 
     */
    public List<StubDocBox> getSupportedValue() {
        // The getter creates an empty list when none exists, so it never returns null. Edits to
        // the returned list change this object.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubDocBox>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubDocBox }
     *     
     */
    public StubDocBox getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubDocBox }
     *     
     */
    public void setDefaultValue(StubDocBox value) {
        this.defaultValue = value;
    }

}
