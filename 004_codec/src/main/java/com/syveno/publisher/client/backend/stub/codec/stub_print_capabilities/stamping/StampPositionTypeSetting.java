/*
 * Binds the stamp position capability: the supported StubStampPositionType values, then one
 * default, extending StubPrintSetting; Stamping holds it as position.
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
@XmlType(name = "StampPositionTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class StampPositionTypeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubStampPositionType> supportedValue;
    // Center is recorded only as the schema default in the annotation; the Java field is not
    // initialized, so it stays null until it is set or unmarshalled.
    @XmlElement(required = true, defaultValue = "Center")
    protected StubStampPositionType defaultValue;

    // Creates the list on first access and returns that same list afterwards.
    public List<StubStampPositionType> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubStampPositionType>();
        }
        return this.supportedValue;
    }

    public StubStampPositionType getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(StubStampPositionType value) {
        this.defaultValue = value;
    }

}
