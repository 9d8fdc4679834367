/*
 * Binds the print-quality capability as XML, with the supportedValue elements before defaultValue.
 * Under field access, JAXB writes the two fields directly.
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
@XmlType(name = "PrintQualitySetting", propOrder = {
    "supportedValue", 
    "defaultValue"
})
public class PrintQualitySetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubQuality> supportedValue;
    @XmlElement(required = true)
    protected StubQuality defaultValue;


    // Creates the list lazily, so a fresh or unmarshalled object that has no supported qualities
    // yields an empty list, never null. The caller fills or edits that list in place because there
    // is no setter.
    public List<StubQuality> getSupportedValue() {
        if(supportedValue == null) {
            supportedValue = new ArrayList<StubQuality>();
        }
        return this.supportedValue;
    }

    public StubQuality getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(StubQuality value) {
        this.defaultValue = value;
    }
}
