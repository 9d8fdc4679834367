package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OutputDeliverySetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputDeliverySetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class OutputDeliverySetting
    extends StubPrintSetting
{

    // Output delivery choices on offer plus a default. The two are separate elements, and nothing
    // checks that one agrees with the other.
    @XmlElement(required = true)
    protected List<StubOutputDelivery> supportedValue;
    @XmlElement(required = true)
    protected StubOutputDelivery defaultValue;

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
     * {@link StubOutputDelivery }
     * 
     * 
     */
    public List<StubOutputDelivery> getSupportedValue() {
        // The list is created on first access and kept. Adding to the returned reference changes
        // what is written on marshal.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubOutputDelivery>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubOutputDelivery }
     *     
     */
    public StubOutputDelivery getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubOutputDelivery }
     *     
     */
    public void setDefaultValue(StubOutputDelivery value) {
        // Stores the given value, including null, with no check against the supported list.
        this.defaultValue = value;
    }

}
