package com.syveno.publisher.client.backend.stub.codec.stub_resource_description;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "friendlyName",
    "friendlyAnnotation"
})
@XmlRootElement(name = "StubResourceDescription")
public class StubResourceDescription {

    // Required only marks the schema; a document without friendlyName unmarshals with null here.
    @XmlElement(required = true)
    protected String friendlyName;
    // friendlyAnnotation is optional and stays null when absent.
    protected String friendlyAnnotation;

    /**
     * Gets the value of the friendlyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFriendlyName() {
        // May return null even though the schema requires the element.
        return friendlyName;
    }

    /**
     * Sets the value of the friendlyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFriendlyName(String value) {
        this.friendlyName = value;
    }

    /**
     * Gets the value of the friendlyAnnotation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFriendlyAnnotation() {
        return friendlyAnnotation;
    }

    /**
     * Sets the value of the friendlyAnnotation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFriendlyAnnotation(String value) {
        this.friendlyAnnotation = value;
    }

}
