package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class OptionSetting
    extends StubPrintSetting
{

    // Options on offer with a default. The same type backs three Finishing properties, so changes
    // here affect all of them.
    @XmlElement(required = true)
    protected List<StubOption> supportedValue;
    @XmlElement(required = true)
    protected StubOption defaultValue;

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
     * {@link StubOption }
     * 
     * 
     */
    public List<StubOption> getSupportedValue() {
        // Never returns null. The first call stores a new empty list, and that list is kept and
        // returned from then on.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubOption>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubOption }
     *     
     */
    public StubOption getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubOption }
     *     
     */
    public void setDefaultValue(StubOption value) {
        // Null is accepted and leaves the default unset.
        this.defaultValue = value;
    }

}
