/*
 * Records which HPGLKanjiVersion values are supported and which is the default. JAXB writes each
 * list entry as its own supportedValue element, then defaultValue.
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
@XmlType(name = "HPGLKanjiVersionSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class HPGLKanjiVersionSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<HPGLKanjiVersion> supportedValue;
    @XmlElement(required = true)
    protected HPGLKanjiVersion defaultValue;

    
    // No setter exists for the list, so this getter is the way to fill it. It returns the stored
    // list, creating and keeping an empty one when the field is null.
    public List<HPGLKanjiVersion> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLKanjiVersion>();
        }
        return this.supportedValue;
    }

    
    public HPGLKanjiVersion getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(HPGLKanjiVersion value) {
        this.defaultValue = value;
    }

}
