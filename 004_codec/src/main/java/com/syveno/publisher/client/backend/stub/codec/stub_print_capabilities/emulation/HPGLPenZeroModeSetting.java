/*
 * Lists the HPGLPenZeroMode values a device supports and the default it uses. JAXB marshals it as
 * supportedValue entries followed by defaultValue.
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
@XmlType(name = "HPGLPenZeroModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class HPGLPenZeroModeSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<HPGLPenZeroMode> supportedValue;
    @XmlElement(required = true)
    protected HPGLPenZeroMode defaultValue;

    
    // Gives back the stored list, not a copy. The first call on an empty instance creates and
    // keeps an empty list, so later additions through any returned reference land in the same
    // list.
    public List<HPGLPenZeroMode> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<HPGLPenZeroMode>();
        }
        return this.supportedValue;
    }

    
    public HPGLPenZeroMode getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(HPGLPenZeroMode value) {
        this.defaultValue = value;
    }

}
