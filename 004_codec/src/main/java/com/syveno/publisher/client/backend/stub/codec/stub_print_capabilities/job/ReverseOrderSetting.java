package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly and writes the supported list before the default. Changes to
 * field names must be reflected in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReverseOrderSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ReverseOrderSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubReverseOrder> supportedValue;
    // Required only in the schema: setDefaultValue accepts null and does not check the value
    // against supportedValue.
    @XmlElement(required = true)
    protected StubReverseOrder defaultValue;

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
     * {@link StubReverseOrder }
     * 
     * 
     */
    public List<StubReverseOrder> getSupportedValue() {
        // The getter never returns null. It creates an empty list on first use and returns the
        // stored list, so additions change this object.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubReverseOrder>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubReverseOrder }
     *     
     */
    public StubReverseOrder getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubReverseOrder }
     *     
     */
    public void setDefaultValue(StubReverseOrder value) {
        this.defaultValue = value;
    }

}
