package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegendDetectionTimeout complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegendDetectionTimeout", propOrder = {
    "enabled",
    "timeOutValue"
})
public class LegendDetectionTimeout {

    // Neither field carries @XmlElement(required = true), so both may be absent in input and null
    // after unmarshalling. Output order follows propOrder: enabled, then timeOutValue.
    protected LegendDetectionTimeoutEnabledSetting enabled;
    protected StubPrintSettingNumberic timeOutValue;

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link LegendDetectionTimeoutEnabledSetting }
     *     
     */
    public LegendDetectionTimeoutEnabledSetting getEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegendDetectionTimeoutEnabledSetting }
     *     
     */
    public void setEnabled(LegendDetectionTimeoutEnabledSetting value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the timeOutValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getTimeOutValue() {
        return timeOutValue;
    }

    /**
     * Sets the value of the timeOutValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setTimeOutValue(StubPrintSettingNumberic value) {
        // The numeric value is held apart from the on/off switch, and setting one does not change
        // the other.
        this.timeOutValue = value;
    }

}
