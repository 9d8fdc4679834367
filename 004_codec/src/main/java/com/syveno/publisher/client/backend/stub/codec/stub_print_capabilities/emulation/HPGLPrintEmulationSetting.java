package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HPGLPrintEmulationSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HPGLPrintEmulationSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class HPGLPrintEmulationSetting
        extends StubPrintSetting {

    // The name must match the propOrder entry. JAXB fills this field directly under FIELD access,
    // so it is null until unmarshalling or the first getSupportedValue call.
    @XmlElement(required = true)
    protected List<HPGLPrintEmulation> supportedValue;

    // required=true is not enforced by the getter or setter. Nothing here checks that the default
    // is one of the supported values.
    @XmlElement(required = true)
    protected HPGLPrintEmulation defaultValue;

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
     * {@link HPGLPrintEmulation }
     * 
     * 
     * @return
     *     The value of the supportedValue property.
     */
    public List<HPGLPrintEmulation> getSupportedValue() {
        // Never returns null. An empty list marshals as no supportedValue elements at all, which
        // the required flag does not prevent.
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLPrintEmulation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link HPGLPrintEmulation }
     *     
     */
    public HPGLPrintEmulation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link HPGLPrintEmulation }
     *     
     */
    public void setDefaultValue(HPGLPrintEmulation value) {
        this.defaultValue = value;
    }

}
