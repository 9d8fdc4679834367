package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldMethodSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldMethodSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FoldMethodSetting
    extends StubPrintSetting
{

    // Holds the fold methods on offer and the default. Duplicate entries in the list are kept,
    // since a plain ArrayList is used.
    @XmlElement(required = true)
    protected List<StubFoldMethod> supportedValue;
    @XmlElement(required = true)
    protected StubFoldMethod defaultValue;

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
     * {@link StubFoldMethod }
     * 
     * 
     */
    public List<StubFoldMethod> getSupportedValue() {
        // The list is only created here or by JAXB on read, which is why there is no setter.
        // Callers must change the returned list itself.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFoldMethod>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubFoldMethod }
     *     
     */
    public StubFoldMethod getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFoldMethod }
     *     
     */
    public void setDefaultValue(StubFoldMethod value) {
        // Null is allowed and means no default is set.
        this.defaultValue = value;
    }

}
