package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CADOrientationSetting complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CADOrientationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class CADOrientationSetting
    extends StubPrintSetting
{

    // Holds the supported CAD orientations and the default one, on top of the inherited setting
    // fields. propOrder writes every supportedValue element before defaultValue. required only
    // marks the schema, so a null or empty field is not rejected here.
    @XmlElement(required = true)
    protected List<StubCADOrientation> supportedValue;
    @XmlElement(required = true)
    protected StubCADOrientation defaultValue;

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
     * {@link StubCADOrientation }
     * 
     * 
     */
    public List<StubCADOrientation> getSupportedValue() {
        // The list is created on first access, so callers never get null and add through the
        // returned list. With no items, no supportedValue element is written.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubCADOrientation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubCADOrientation }
     *     
     */
    public StubCADOrientation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubCADOrientation }
     *     
     */
    public void setDefaultValue(StubCADOrientation value) {
        // Stored as given. Null leaves the element out when marshalling, and the value is not
        // checked against supportedValue.
        this.defaultValue = value;
    }

}
