package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImageOrientation complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageOrientation", propOrder = {
    "orientationType",
    "cadOrientation",
    "extraRotation"
})
public class ImageOrientation {

    // Groups three independent settings, written in this order: orientationType, cadOrientation,
    // extraRotation. Only propOrder fixes that order; the order of the fields has no effect. All
    // three are marked required, but nothing here fills them. A new instance holds three nulls, so
    // callers reading them must check.
    @XmlElement(required = true)
    protected ImageOrientationTypeSetting orientationType;
    @XmlElement(required = true)
    protected CADOrientationSetting cadOrientation;
    @XmlElement(required = true)
    protected ExtraRotationSetting extraRotation;

    /**
     * Gets the value of the orientationType property.
     * 
     * @return
     *     possible object is
     *     {@link ImageOrientationTypeSetting }
     *     
     */
    public ImageOrientationTypeSetting getOrientationType() {
        return orientationType;
    }

    /**
     * Sets the value of the orientationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageOrientationTypeSetting }
     *     
     */
    public void setOrientationType(ImageOrientationTypeSetting value) {
        this.orientationType = value;
    }

    /**
     * Gets the value of the cadOrientation property.
     * 
     * @return
     *     possible object is
     *     {@link CADOrientationSetting }
     *     
     */
    public CADOrientationSetting getCadOrientation() {
        return cadOrientation;
    }

    /**
     * Sets the value of the cadOrientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link CADOrientationSetting }
     *     
     */
    public void setCadOrientation(CADOrientationSetting value) {
        // Stores the reference itself, so later changes to the passed setting show up in this
        // object.
        this.cadOrientation = value;
    }

    /**
     * Gets the value of the extraRotation property.
     * 
     * @return
     *     possible object is
     *     {@link ExtraRotationSetting }
     *     
     */
    public ExtraRotationSetting getExtraRotation() {
        return extraRotation;
    }

    /**
     * Sets the value of the extraRotation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtraRotationSetting }
     *     
     */
    public void setExtraRotation(ExtraRotationSetting value) {
        this.extraRotation = value;
    }

}
