package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Image complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Image", propOrder = {
    "imageOrientation",
    "legendPosition"
})
public class Image {

    // Orientation is written first, then legend position, in that element order. Both are marked
    // required, yet each getter returns null until a value is set or unmarshalled.
    @XmlElement(required = true)
    protected ImageOrientation imageOrientation;
    @XmlElement(required = true)
    protected LegendPosition legendPosition;

    /**
     * Gets the value of the imageOrientation property.
     * 
     * @return
     *     possible object is
     *     {@link ImageOrientation }
     *     
     */
    public ImageOrientation getImageOrientation() {
        return imageOrientation;
    }

    /**
     * Sets the value of the imageOrientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageOrientation }
     *     
     */
    public void setImageOrientation(ImageOrientation value) {
        this.imageOrientation = value;
    }

    /**
     * Gets the value of the legendPosition property.
     * 
     * @return
     *     possible object is
     *     {@link LegendPosition }
     *     
     */
    public LegendPosition getLegendPosition() {
        return legendPosition;
    }

    /**
     * Sets the value of the legendPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegendPosition }
     *     
     */
    public void setLegendPosition(LegendPosition value) {
        // Null is accepted and leaves the legendPosition element out of the output.
        this.legendPosition = value;
    }

}
