package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PdfPageSizeSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PdfPageSizeSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class PdfPageSizeSetting
        extends StubPrintSetting {

    @XmlElement(required = true)
    protected List<PdfPageSize> supportedValue;

    @XmlElement(required = true)
    protected PdfPageSize defaultValue;

    /**
     * Gets the value of the supportedValue property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PdfPageSize }
     * 
     * 
     * @return
     *     The value of the supportedValue property.
     */
    public List<PdfPageSize> getSupportedValue() {
        if (supportedValue == null) {
            supportedValue = new ArrayList<PdfPageSize>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link PdfPageSize }
     *     
     */
    public PdfPageSize getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link PdfPageSize }
     *     
     */
    public void setDefaultValue(PdfPageSize value) {
        this.defaultValue = value;
    }

}
