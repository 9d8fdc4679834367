/*
 * Describes which EmulationType values a device accepts and which one it uses by default. JAXB
 * serialises it as supportedValue elements followed by defaultValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmulationTypeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class EmulationTypeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<EmulationType> supportedValue;
    @XmlElement(required = true)
    protected EmulationType defaultValue;

    
    // Returns the live list rather than a copy, and adding to it is the only way to change the
    // supported values. A null field is replaced by an empty list, which later calls keep
    // returning.
    public List<EmulationType> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<EmulationType>();
        }
        return this.supportedValue;
    }

    
    public EmulationType getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(EmulationType value) {
        this.defaultValue = value;
    }

}
