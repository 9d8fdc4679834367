/*
 * Binds the stamp mode capability: the supported StubStampMode values, Disabled or Custom,
 * followed by one default, extending StubPrintSetting; Stamping holds it as mode.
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
@XmlType(name = "StampModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class StampModeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubStampMode> supportedValue;
    // Unlike the style and position settings, no schema default is declared here, so a missing
    // default element leaves this field null.
    @XmlElement(required = true)
    protected StubStampMode defaultValue;

    // Returns the lazily created live list; callers add entries to it.
    public List<StubStampMode> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubStampMode>();
        }
        return this.supportedValue;
    }

    public StubStampMode getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(StubStampMode value) {
        this.defaultValue = value;
    }

}
