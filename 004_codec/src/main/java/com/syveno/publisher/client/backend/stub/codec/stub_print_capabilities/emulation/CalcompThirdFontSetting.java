/*
 * JAXB-bound setting that pairs a list of allowed CalcompThirdFont values with one default. JAXB
 * writes each list entry as its own supportedValue element, then a single defaultValue element.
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
@XmlType(name = "CalcompThirdFontSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class CalcompThirdFontSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<CalcompThirdFont> supportedValue;
    @XmlElement(required = true)
    protected CalcompThirdFont defaultValue;

    
    // There is no setter for the list, so callers change the choices by adding to the returned
    // live list. If the element was absent the field is still null, so the first call creates and
    // stores an empty list, and later calls return that same instance.
    public List<CalcompThirdFont> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<CalcompThirdFont>();
        }
        return this.supportedValue;
    }

    
    public CalcompThirdFont getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(CalcompThirdFont value) {
        this.defaultValue = value;
    }

}
