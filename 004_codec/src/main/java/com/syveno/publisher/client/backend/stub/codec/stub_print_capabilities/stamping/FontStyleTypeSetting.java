/*
 * Binds the font-style capability of a stamp: the supported StubFontStyleType values, then one
 * default, extending StubPrintSetting; Stamping holds it as fontStyle.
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
@XmlType(name = "FontStyleTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class FontStyleTypeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubFontStyleType> supportedValue;
    // Regular is only the schema default recorded in the annotation; the field starts null, so
    // getDefaultValue returns null on a new instance until it is set or unmarshalled.
    @XmlElement(required = true, defaultValue = "Regular")
    protected StubFontStyleType defaultValue;

    // Lazily creates and returns the live list; callers add entries to it directly.
    public List<StubFontStyleType> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubFontStyleType>();
        }
        return this.supportedValue;
    }

    public StubFontStyleType getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(StubFontStyleType value) {
        this.defaultValue = value;
    }

}
