/*
 * Pairs the supported HPGLPSClip values with a default for the HPGL2 psClip element. JAXB writes
 * each list entry as a supportedValue element, then defaultValue.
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
@XmlType(name = "HPGLPSClipSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class HPGLPSClipSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<HPGLPSClip> supportedValue;
    @XmlElement(required = true)
    protected HPGLPSClip defaultValue;

    
    // Returns the live list, so callers add choices to it. When the field is null, as after
    // unmarshalling XML without supportedValue, an empty list is created and stored first.
    public List<HPGLPSClip> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLPSClip>();
        }
        return this.supportedValue;
    }

    
    public HPGLPSClip getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(HPGLPSClip value) {
        this.defaultValue = value;
    }

}
