package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegendPosition complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegendPosition", propOrder = {
    "legendMode",
    "manualPosition",
    "legendDetectionTimeout"
})
public class LegendPosition {

    // Legend placement: mode, manual corner and optional detection timeout, written in that order.
    @XmlElement(required = true)
    protected LegendPositionModeSetting legendMode;
    // Required regardless of the chosen legendMode; the code does not tie the two together.
    @XmlElement(required = true)
    protected LegendManualPositionSetting manualPosition;
    // The only field here without required, so it may be absent and stay null after unmarshalling.
    // Callers must check it before use.
    protected LegendDetectionTimeout legendDetectionTimeout;

    /**
     * Gets the value of the legendMode property.
     * 
     * @return
     *     possible object is
     *     {@link LegendPositionModeSetting }
     *     
     */
    public LegendPositionModeSetting getLegendMode() {
        return legendMode;
    }

    /**
     * Sets the value of the legendMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegendPositionModeSetting }
     *     
     */
    public void setLegendMode(LegendPositionModeSetting value) {
        this.legendMode = value;
    }

    /**
     * Gets the value of the manualPosition property.
     * 
     * @return
     *     possible object is
     *     {@link LegendManualPositionSetting }
     *     
     */
    public LegendManualPositionSetting getManualPosition() {
        return manualPosition;
    }

    /**
     * Sets the value of the manualPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegendManualPositionSetting }
     *     
     */
    public void setManualPosition(LegendManualPositionSetting value) {
        this.manualPosition = value;
    }

    /**
     * Gets the value of the legendDetectionTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link LegendDetectionTimeout }
     *     
     */
    public LegendDetectionTimeout getLegendDetectionTimeout() {
        return legendDetectionTimeout;
    }

    /**
     * Sets the value of the legendDetectionTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegendDetectionTimeout }
     *     
     */
    public void setLegendDetectionTimeout(LegendDetectionTimeout value) {
        this.legendDetectionTimeout = value;
    }

}
