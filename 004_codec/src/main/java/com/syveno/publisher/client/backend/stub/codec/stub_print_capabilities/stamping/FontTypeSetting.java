/*
 * Binds the font capability of a stamp: the supported StubFontType values, then one default,
 * extending StubPrintSetting; Stamping holds it as font.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FontTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FontTypeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubFontType> supportedValue;
    @XmlElement(required = true)
    protected StubFontType defaultValue;

    // The first call creates an empty list, and later calls return that same live list, so adding
    // to it changes what is marshalled; there is no setter to replace it.
    public List<StubFontType> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFontType>();
        }
        return this.supportedValue;
    }

    public StubFontType getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(StubFontType value) {
        this.defaultValue = value;
    }

}
