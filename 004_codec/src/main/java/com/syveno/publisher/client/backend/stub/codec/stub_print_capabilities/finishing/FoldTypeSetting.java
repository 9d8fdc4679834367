package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldTypeSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FoldTypeSetting
    extends StubPrintSetting
{

    // Fold types on offer and the default. Nothing here ties the default to an entry in the list.
    @XmlElement(required = true)
    protected List<StubFoldType> supportedValue;
    @XmlElement(required = true)
    protected StubFoldType defaultValue;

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
     * {@link StubFoldType }
     * 
     * 
     */
    public List<StubFoldType> getSupportedValue() {
        // An absent element and an empty one both come back as an empty list after this call.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFoldType>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubFoldType }
     *     
     */
    public StubFoldType getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFoldType }
     *     
     */
    public void setDefaultValue(StubFoldType value) {
        // Accepts null, which clears the default.
        this.defaultValue = value;
    }

}
