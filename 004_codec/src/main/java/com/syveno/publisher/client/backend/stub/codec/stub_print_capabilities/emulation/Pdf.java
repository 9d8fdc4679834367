package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Pdf complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pdf", propOrder = {
        "pageSize"
})
public class Pdf {

    // Unlike the list-valued fields, this one is never created on demand. getPageSize returns null
    // until it is set or unmarshalled, whatever required=true says.
    @XmlElement(required = true)
    protected PdfPageSizeSetting pageSize;

    /**
     * Gets the value of the pageSize property.
     * 
     * @return
     *     possible object is
     *     {@link PdfPageSizeSetting }
     *     
     */
    public PdfPageSizeSetting getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link PdfPageSizeSetting }
     *     
     */
    public void setPageSize(PdfPageSizeSetting value) {
        this.pageSize = value;
    }

}
