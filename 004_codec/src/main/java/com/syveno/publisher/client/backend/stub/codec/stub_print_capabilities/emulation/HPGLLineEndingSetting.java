/*
 * Holds the supported HPGLLineEnding values and the default one for the HPGL2 lineEnding element.
 * It is marshalled as supportedValue entries, then defaultValue.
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
@XmlType(name = "HPGLLineEndingSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class HPGLLineEndingSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<HPGLLineEnding> supportedValue;
    @XmlElement(required = true)
    protected HPGLLineEnding defaultValue;

    
    // Returns the stored list itself, not a copy, so edits made by callers are what JAXB later
    // marshals. A null field is first replaced by an empty list that is kept for later calls.
    public List<HPGLLineEnding> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLLineEnding>();
        }
        return this.supportedValue;
    }

    
    public HPGLLineEnding getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(HPGLLineEnding value) {
        this.defaultValue = value;
    }

}
