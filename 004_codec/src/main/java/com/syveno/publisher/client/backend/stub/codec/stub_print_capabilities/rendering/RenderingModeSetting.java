/*
 * Binds the rendering-mode capability: which StubRederingMode values are offered and which one
 * applies by default. They are serialized in that order, and JAXB reads the fields directly.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenderingModeSetting", propOrder = {
    "supportedValue", 
    "defaultValue"
})
public class RenderingModeSetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubRederingMode> supportedValue;
    @XmlElement(required = true)
    protected StubRederingMode defaultValue;


    // Returns the stored list itself and creates an empty one on the first call if none was set or
    // unmarshalled. Add or remove modes on the result, since the class offers no list setter.
    public List<StubRederingMode> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubRederingMode>();
        }
        return this.supportedValue;
    }

    public StubRederingMode getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(StubRederingMode value) {
        this.defaultValue = value;
    }

}
