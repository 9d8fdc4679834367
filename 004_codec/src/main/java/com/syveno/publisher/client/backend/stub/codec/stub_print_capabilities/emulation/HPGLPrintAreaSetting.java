package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HPGLPrintAreaSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HPGLPrintAreaSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class HPGLPrintAreaSetting
        extends StubPrintSetting {

    // The name must stay supportedValue to match propOrder. With FIELD access JAXB writes this
    // field directly, bypassing the getter, so it stays null until unmarshalling fills it or
    // getSupportedValue is first called.
    @XmlElement(required = true)
    protected List<HPGLPrintArea> supportedValue;

    // required=true only shapes the schema. Nothing here rejects a null default, and a null value
    // is simply left out when marshalled.
    @XmlElement(required = true)
    protected HPGLPrintArea defaultValue;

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
     * {@link HPGLPrintArea }
     * 
     * 
     * @return
     *     The value of the supportedValue property.
     */
    public List<HPGLPrintArea> getSupportedValue() {
        // Creating the list lazily means callers never see null, but calling the getter changes
        // the object's state.
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLPrintArea>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link HPGLPrintArea }
     *     
     */
    public HPGLPrintArea getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link HPGLPrintArea }
     *     
     */
    public void setDefaultValue(HPGLPrintArea value) {
        this.defaultValue = value;
    }

}
