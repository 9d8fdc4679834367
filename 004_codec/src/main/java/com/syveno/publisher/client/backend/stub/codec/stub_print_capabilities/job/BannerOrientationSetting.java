package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the two fields directly and writes them in propOrder sequence. Renaming a field means
 * updating propOrder too, or the JAXB context cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BannerOrientationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class BannerOrientationSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubBannerOrientation> supportedValue;
    // The schema requires this element, but the setter accepts null, so getDefaultValue can still
    // return null.
    @XmlElement(required = true)
    protected StubBannerOrientation defaultValue;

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
     * {@link StubBannerOrientation }
     * 
     * 
     */
    public List<StubBannerOrientation> getSupportedValue() {
        // The getter never returns null. The returned list is the stored one, so changes to it
        // appear in marshalled output.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubBannerOrientation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubBannerOrientation }
     *     
     */
    public StubBannerOrientation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubBannerOrientation }
     *     
     */
    public void setDefaultValue(StubBannerOrientation value) {
        this.defaultValue = value;
    }

}
