package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldModeSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FoldModeSetting
    extends StubPrintSetting
{

    // Fold modes on offer plus a default. The two are independent, so a default outside the list
    // is not rejected.
    @XmlElement(required = true)
    protected List<StubFoldMode> supportedValue;
    @XmlElement(required = true)
    protected StubFoldMode defaultValue;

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
     * {@link StubFoldMode }
     * 
     * 
     */
    public List<StubFoldMode> getSupportedValue() {
        // Never returns null. The first call on an empty object stores a new list, and later calls
        // return that same list.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFoldMode>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubFoldMode }
     *     
     */
    public StubFoldMode getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFoldMode }
     *     
     */
    public void setDefaultValue(StubFoldMode value) {
        // Replaces the default with the given value, which may be null.
        this.defaultValue = value;
    }

}
