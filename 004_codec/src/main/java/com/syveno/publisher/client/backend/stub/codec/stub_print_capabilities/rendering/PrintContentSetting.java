/*
 * Binds the print-content capability as XML: a list of offered content kinds followed by the
 * default one. With field access, JAXB fills both fields directly and bypasses the accessors.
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
@XmlType(name = "PrintContentSetting", propOrder = {
    "supportedValue", 
    "defaultValue"
})
public class PrintContentSetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubPrintContent> supportedValue;
    @XmlElement(required = true)
    protected StubPrintContent defaultValue;


    // Never returns null: it creates and keeps an empty list on first use. Entries are added to
    // the returned live list, because no setter exists.
    public List<StubPrintContent> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubPrintContent>();
        }
        return this.supportedValue;
    }


    public StubPrintContent getDefaultValue() {
        return defaultValue;
    }


    public void setDefaultValue(StubPrintContent value) {
        this.defaultValue = value;
    }

}
