package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access writes name, docBox and mode in that order. docBox draws its values from
 * StubDocBox, and mode from StubDocBoxMode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmartInbox", propOrder = {
    "name",
    "docBox",
    "mode"
})
public class SmartInbox {

    // name is a free string with no check. Like the other elements it is required only in the
    // schema, and each setter accepts null.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected DocBoxSetting docBox;
    @XmlElement(required = true)
    protected DocBoxModeSetting mode;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the docBox property.
     * 
     * @return
     *     possible object is
     *     {@link DocBoxSetting }
     *     
     */
    public DocBoxSetting getDocBox() {
        return docBox;
    }

    /**
     * Sets the value of the docBox property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocBoxSetting }
     *     
     */
    public void setDocBox(DocBoxSetting value) {
        this.docBox = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link DocBoxModeSetting }
     *     
     */
    public DocBoxModeSetting getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocBoxModeSetting }
     *     
     */
    public void setMode(DocBoxModeSetting value) {
        this.mode = value;
    }

}
