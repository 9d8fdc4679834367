package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldOrientationSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldOrientationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FoldOrientationSetting
    extends StubPrintSetting
{

    // Fold orientations on offer and the default. This is a separate enum type from the cut sheet
    // orientation, though the meaning may overlap.
    @XmlElement(required = true)
    protected List<StubFoldOrientation> supportedValue;
    @XmlElement(required = true)
    protected StubFoldOrientation defaultValue;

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
     * {@link StubFoldOrientation }
     * 
     * 
     */
    public List<StubFoldOrientation> getSupportedValue() {
        // Lazily creates and keeps the list. Changes made through the returned reference are what
        // gets written on marshal.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFoldOrientation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubFoldOrientation }
     *     
     */
    public StubFoldOrientation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFoldOrientation }
     *     
     */
    public void setDefaultValue(StubFoldOrientation value) {
        // Stores the value as given. Null leaves the default unset.
        this.defaultValue = value;
    }

}
