package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImageOrientationTypeSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageOrientationTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ImageOrientationTypeSetting
    extends StubPrintSetting
{

    // Lists which orientation types are offered and which is the default, on top of the inherited
    // setting fields. propOrder puts all supportedValue items before defaultValue. required shapes
    // the schema only, so an empty list or a null default is not rejected here.
    @XmlElement(required = true)
    protected List<StubImageOrientationType> supportedValue;
    @XmlElement(required = true)
    protected StubImageOrientationType defaultValue;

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
     * {@link StubImageOrientationType }
     * 
     * 
     */
    public List<StubImageOrientationType> getSupportedValue() {
        // Created lazily so the getter never returns null. Callers change the contents through
        // this live list.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubImageOrientationType>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubImageOrientationType }
     *     
     */
    public StubImageOrientationType getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubImageOrientationType }
     *     
     */
    public void setDefaultValue(StubImageOrientationType value) {
        // Null removes the element from output, and the value need not be in supportedValue.
        this.defaultValue = value;
    }

}
