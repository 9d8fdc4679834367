package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldDeliverySetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldDeliverySetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FoldDeliverySetting
    extends StubPrintSetting
{

    // Lists the fold delivery choices and a default. The default is a separate element and is not
    // tied to any list entry.
    @XmlElement(required = true)
    protected List<StubFoldDelivery> supportedValue;
    @XmlElement(required = true)
    protected StubFoldDelivery defaultValue;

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
     * {@link StubFoldDelivery }
     * 
     * 
     */
    public List<StubFoldDelivery> getSupportedValue() {
        // Because the list is created lazily, callers cannot tell an absent element from an empty
        // one. Both come back as an empty list.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFoldDelivery>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubFoldDelivery }
     *     
     */
    public StubFoldDelivery getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFoldDelivery }
     *     
     */
    public void setDefaultValue(StubFoldDelivery value) {
        // Accepts any constant or null, with no check against supportedValue.
        this.defaultValue = value;
    }

}
