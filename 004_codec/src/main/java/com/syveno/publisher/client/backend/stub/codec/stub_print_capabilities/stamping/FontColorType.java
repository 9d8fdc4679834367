/*
 * Holds a font color as three numeric settings, red, green and blue, each a
 * StubPrintSettingNumberic element written in that order; Stamping uses it for its fontColor
 * element.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these fields directly, so the accessors below carry no
 * logic the binding relies on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FontColorType", propOrder = {
    "red",
    "green",
    "blue"
})
public class FontColorType {

    @XmlElement(required = true)
    protected StubPrintSettingNumberic red;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic green;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic blue;

    public StubPrintSettingNumberic getRed() {
        return red;
    }

    // Setters store the reference as given, null included, with no range check.
    public void setRed(StubPrintSettingNumberic value) {
        this.red = value;
    }

    public StubPrintSettingNumberic getGreen() {
        return green;
    }

    public void setGreen(StubPrintSettingNumberic value) {
        this.green = value;
    }

    public StubPrintSettingNumberic getBlue() {
        return blue;
    }

    public void setBlue(StubPrintSettingNumberic value) {
        this.blue = value;
    }

}
