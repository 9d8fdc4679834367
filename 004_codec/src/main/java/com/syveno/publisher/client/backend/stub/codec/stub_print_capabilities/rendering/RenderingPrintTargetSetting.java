/*
 * Binds the print-target capability to XML as the offered targets followed by the default target.
 * JAXB uses the two fields directly because of field access, and the getter and setter serve Java
 * callers.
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
@XmlType(name = "RenderingPrintTargetSetting", propOrder = {
    "supportedValue", 
    "defaultValue"
})
public class RenderingPrintTargetSetting extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<StubRenderingPrintTarget> supportedValue;
    @XmlElement(required = true)
    protected StubRenderingPrintTarget defaultValue;


    // A null list is replaced by a new empty ArrayList kept in the field, so repeated calls hand
    // back the same list and edits to it persist.
    public List<StubRenderingPrintTarget> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubRenderingPrintTarget>();
        }
        return this.supportedValue;
    }


    public StubRenderingPrintTarget getDefaultValue() {
        return defaultValue;
    }


    public void setDefaultValue(StubRenderingPrintTarget value) {
        this.defaultValue = value;
    }

}
