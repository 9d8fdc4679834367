package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Tiff complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tiff", propOrder = {
        "photoMetric"
})
public class Tiff {

    // Not created lazily. getPhotoMetric returns null until setPhotoMetric or unmarshalling
    // assigns it, and required=true does not change that.
    @XmlElement(required = true)
    protected TiffPhotoMetricSetting photoMetric;

    /**
     * Gets the value of the photoMetric property.
     * 
     * @return
     *     possible object is
     *     {@link TiffPhotoMetricSetting }
     *     
     */
    public TiffPhotoMetricSetting getPhotoMetric() {
        return photoMetric;
    }

    /**
     * Sets the value of the photoMetric property.
     * 
     * @param value
     *     allowed object is
     *     {@link TiffPhotoMetricSetting }
     *     
     */
    public void setPhotoMetric(TiffPhotoMetricSetting value) {
        this.photoMetric = value;
    }

}
