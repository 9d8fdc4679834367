package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, accessor code does not run during marshalling. The supported list is written
 * before the default value, as propOrder fixes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BannerModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class BannerModeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubBannerMode> supportedValue;
    // defaultValue is stored as given, including null. It is not compared with the entries in
    // supportedValue.
    @XmlElement(required = true)
    protected StubBannerMode defaultValue;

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
     * {@link StubBannerMode }
     * 
     * 
     */
    public List<StubBannerMode> getSupportedValue() {
        // Creating the list lazily means a missing element and an empty one read the same. Items
        // added to the returned list go straight into this object.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubBannerMode>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubBannerMode }
     *     
     */
    public StubBannerMode getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubBannerMode }
     *     
     */
    public void setDefaultValue(StubBannerMode value) {
        this.defaultValue = value;
    }

}
