package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TiffPhotoMetricSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TiffPhotoMetricSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class TiffPhotoMetricSetting
        extends StubPrintSetting {

    // The name must match the propOrder entry. With FIELD access JAXB writes this field directly,
    // so it remains null until unmarshalling or the first getSupportedValue call.
    @XmlElement(required = true)
    protected List<TiffPhotoMetric> supportedValue;

    // required=true only shapes the schema. Nothing checks that this default appears in
    // supportedValue, and a null default is omitted on output.
    @XmlElement(required = true)
    protected TiffPhotoMetric defaultValue;

    /**
     * Gets the value of the supportedValue property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TiffPhotoMetric }
     * 
     * 
     * @return
     *     The value of the supportedValue property.
     */
    public List<TiffPhotoMetric> getSupportedValue() {
        // Callers never get null and share one live list. An empty list marshals as no
        // supportedValue elements at all.
        if (supportedValue == null) {
            supportedValue = new ArrayList<TiffPhotoMetric>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link TiffPhotoMetric }
     *     
     */
    public TiffPhotoMetric getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link TiffPhotoMetric }
     *     
     */
    public void setDefaultValue(TiffPhotoMetric value) {
        this.defaultValue = value;
    }

}
