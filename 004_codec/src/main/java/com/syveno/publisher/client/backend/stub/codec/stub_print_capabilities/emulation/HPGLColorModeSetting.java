/*
 * Pairs the HPGLColorMode values a device supports with its default. JAXB serialises it as
 * repeated supportedValue elements followed by one defaultValue.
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
@XmlType(name = "HPGLColorModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class HPGLColorModeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<HPGLColorMode> supportedValue;
    @XmlElement(required = true)
    protected HPGLColorMode defaultValue;

    
    // Hands back the stored list itself, so callers add entries to it directly. When nothing was
    // set or unmarshalled, it first stores a new empty list, so later calls work on one instance.
    public List<HPGLColorMode> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLColorMode>();
        }
        return this.supportedValue;
    }

    
    public HPGLColorMode getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(HPGLColorMode value) {
        this.defaultValue = value;
    }

}
