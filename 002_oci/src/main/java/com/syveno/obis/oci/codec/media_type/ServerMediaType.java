package com.syveno.obis.oci.codec.media_type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsDefault" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ShortDescription" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LongDescription" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsFoldable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IsTtdable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element name="OciMediaDescription" type="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "isDefault", "shortDescription",
		"longDescription", "isFoldable", "isTtdable", "ociMediaDescription" })
@XmlRootElement(name = "ServerMediaType")
public class ServerMediaType {

	// Required affects only the schema. A null Id, ShortDescription or LongDescription is simply
	// left out on marshal, not rejected.
	@XmlElement(name = "Id", required = true)
	protected String id;
	// This is a primitive boolean, so a missing IsDefault reads as false.
	@XmlElement(name = "IsDefault")
	protected boolean isDefault;
	@XmlElement(name = "ShortDescription", required = true)
	protected String shortDescription;
	@XmlElement(name = "LongDescription", required = true)
	protected String longDescription;
	@XmlElement(name = "IsFoldable")
	protected boolean isFoldable;
	// JAXB applies the default of true only when the element is present but empty. A new instance,
	// or input without IsTtdable, leaves false, unlike the schema default.
	@XmlElement(name = "IsTtdable", defaultValue = "true")
	protected boolean isTtdable;
	// The schema types this element as anyType, but it binds to OciMediaDescription. It may be
	// null when absent, and a null is omitted on marshal.
	@XmlElement(name = "OciMediaDescription", required = true)
	protected OciMediaDescription ociMediaDescription;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the isDefault property.
	 * 
	 */
	public boolean isIsDefault() {
		return isDefault;
	}

	/**
	 * Sets the value of the isDefault property.
	 * 
	 */
	public void setIsDefault(boolean value) {
		this.isDefault = value;
	}

	/**
	 * Gets the value of the shortDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Sets the value of the shortDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setShortDescription(String value) {
		this.shortDescription = value;
	}

	/**
	 * Gets the value of the longDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLongDescription() {
		return longDescription;
	}

	/**
	 * Sets the value of the longDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLongDescription(String value) {
		this.longDescription = value;
	}

	/**
	 * Gets the value of the isFoldable property.
	 * 
	 */
	public boolean isIsFoldable() {
		return isFoldable;
	}

	/**
	 * Sets the value of the isFoldable property.
	 * 
	 */
	public void setIsFoldable(boolean value) {
		this.isFoldable = value;
	}

	/**
	 * Gets the value of the isTtdable property.
	 * 
	 */
	public boolean isIsTtdable() {
		return isTtdable;
	}

	/**
	 * Sets the value of the isTtdable property.
	 * 
	 */
	public void setIsTtdable(boolean value) {
		this.isTtdable = value;
	}

	/**
	 * Gets the value of the ociMediaDescription property.
	 * 
	 * @return possible object is {@link OciMediaDescription }
	 * 
	 */
	public OciMediaDescription getOciMediaDescription() {
		// This is null unless it was set or present in the unmarshalled input.
		return ociMediaDescription;
	}

	/**
	 * Sets the value of the ociMediaDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link OciMediaDescription }
	 * 
	 */
	public void setOciMediaDescription(OciMediaDescription value) {
		this.ociMediaDescription = value;
	}

}
