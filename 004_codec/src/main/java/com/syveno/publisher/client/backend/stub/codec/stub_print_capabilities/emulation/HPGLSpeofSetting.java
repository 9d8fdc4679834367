package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HPGLSpeofSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HPGLSpeofSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class HPGLSpeofSetting
        extends StubPrintSetting {

    // The name must match the propOrder entry. JAXB sets this field directly, bypassing the
    // getter, so it can be null until unmarshalled or first read.
    @XmlElement(required = true)
    protected List<HPGLSpeof> supportedValue;

    // required=true only affects the schema. A null default is accepted here and omitted from
    // marshalled output.
    @XmlElement(required = true)
    protected HPGLSpeof defaultValue;

    /**
     * Gets the value of the supportedValue property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HPGLSpeof }
     * 
     * 
     * @return
     *     The value of the supportedValue property.
     */
    public List<HPGLSpeof> getSupportedValue() {
        // Every caller gets the same live list. Adding to it changes what is marshalled, and an
        // empty list produces no elements.
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLSpeof>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link HPGLSpeof }
     *     
     */
    public HPGLSpeof getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link HPGLSpeof }
     *     
     */
    public void setDefaultValue(HPGLSpeof value) {
        this.defaultValue = value;
    }

}
