/*
 * Binds a toner-saving capability element through JAXB: a list of supported StubTonerSaving values
 * followed by one default. JAXB reads and writes the fields directly, and the class extends
 * StubPrintSetting.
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
@XmlType(name = "TonerSavingSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class TonerSavingSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubTonerSaving> supportedValue;
    @XmlElement(required = true)
    protected StubTonerSaving defaultValue;

    // Creates the list on the first call and then returns that same live list, so callers add
    // supported values through it, since there is no setter.
    public List<StubTonerSaving> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubTonerSaving>();
        }
        return this.supportedValue;
    }

    public StubTonerSaving getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(StubTonerSaving value) {
        this.defaultValue = value;
    }

}
