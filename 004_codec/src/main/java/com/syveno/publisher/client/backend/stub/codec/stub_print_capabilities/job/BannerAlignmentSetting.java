package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes supportedValue and defaultValue without
 * calling these accessors. propOrder puts the supported list before the default in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BannerAlignmentSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class BannerAlignmentSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubBannerAlignment> supportedValue;
    // required only marks the element as mandatory in the schema. setDefaultValue still accepts
    // null, so getDefaultValue can return null.
    @XmlElement(required = true)
    protected StubBannerAlignment defaultValue;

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
     * {@link StubBannerAlignment }
     * 
     * 
     */
    public List<StubBannerAlignment> getSupportedValue() {
        // The list is created on first access, so callers never get null. An absent element
        // therefore reads the same as an empty list.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubBannerAlignment>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubBannerAlignment }
     *     
     */
    public StubBannerAlignment getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubBannerAlignment }
     *     
     */
    public void setDefaultValue(StubBannerAlignment value) {
        this.defaultValue = value;
    }

}
