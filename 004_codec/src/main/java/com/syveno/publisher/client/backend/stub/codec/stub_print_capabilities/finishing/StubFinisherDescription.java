package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFinisherDescription complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubFinisherDescription", propOrder = {
    "finisherInfo",
    "finisherKey",
    "finisherLocation",
    "finisherMakeAndModel",
    "finisherModel",
    "finisherName",
    "finisherType",
    "finisherVersion"
})
public class StubFinisherDescription {

    // All eight properties are plain strings, written in propOrder order. The setters store any
    // text, including empty or null, without checks.
    @XmlElement(required = true)
    protected String finisherInfo;
    @XmlElement(required = true)
    protected String finisherKey;
    @XmlElement(required = true)
    protected String finisherLocation;
    // finisherMakeAndModel and finisherModel are separate elements. Setting one never changes the
    // other.
    @XmlElement(required = true)
    protected String finisherMakeAndModel;
    @XmlElement(required = true)
    protected String finisherModel;
    @XmlElement(required = true)
    protected String finisherName;
    @XmlElement(required = true)
    protected String finisherType;
    // Stored as free text. Nothing here parses it or compares versions.
    @XmlElement(required = true)
    protected String finisherVersion;

    /**
     * Gets the value of the finisherInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherInfo() {
        // Returns null when the element was missing. required = true does not supply a value on
        // read.
        return finisherInfo;
    }

    /**
     * Sets the value of the finisherInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherInfo(String value) {
        // Assigns the string directly. Null clears the property, and an empty string is kept as it
        // is.
        this.finisherInfo = value;
    }

    /**
     * Gets the value of the finisherKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherKey() {
        return finisherKey;
    }

    /**
     * Sets the value of the finisherKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherKey(String value) {
        // The key is stored as given. This class does not check that it is unique or non-empty.
        this.finisherKey = value;
    }

    /**
     * Gets the value of the finisherLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherLocation() {
        return finisherLocation;
    }

    /**
     * Sets the value of the finisherLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherLocation(String value) {
        this.finisherLocation = value;
    }

    /**
     * Gets the value of the finisherMakeAndModel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherMakeAndModel() {
        // May be null, like every getter here. Callers that join name and model text must check
        // for null first.
        return finisherMakeAndModel;
    }

    /**
     * Sets the value of the finisherMakeAndModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherMakeAndModel(String value) {
        this.finisherMakeAndModel = value;
    }

    /**
     * Gets the value of the finisherModel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherModel() {
        return finisherModel;
    }

    /**
     * Sets the value of the finisherModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherModel(String value) {
        this.finisherModel = value;
    }

    /**
     * Gets the value of the finisherName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherName() {
        return finisherName;
    }

    /**
     * Sets the value of the finisherName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherName(String value) {
        this.finisherName = value;
    }

    /**
     * Gets the value of the finisherType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherType() {
        return finisherType;
    }

    /**
     * Sets the value of the finisherType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherType(String value) {
        // Any string is accepted. No fixed set of finisher types is enforced here, unlike the
        // enums used by the setting classes.
        this.finisherType = value;
    }

    /**
     * Gets the value of the finisherVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinisherVersion() {
        return finisherVersion;
    }

    /**
     * Sets the value of the finisherVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinisherVersion(String value) {
        this.finisherVersion = value;
    }

}
