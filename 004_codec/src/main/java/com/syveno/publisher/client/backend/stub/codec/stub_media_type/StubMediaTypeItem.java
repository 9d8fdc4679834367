package com.syveno.publisher.client.backend.stub.codec.stub_media_type;

import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder: Id, StubResourceDescription, the three flags, then
 * StubMediaTypeAttributes. A new field must be added to propOrder as well, or the JAXB context
 * fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "stubResourceDescription", "isDefault",
		"isFoldable", "isTdtSupported", "stubMediaTypeAttributes" })
@XmlRootElement(name = "StubMediaTypeItem")
public class StubMediaTypeItem {

	@XmlElement(name = "Id", required = true)
	protected String id;

	// This element is bound in the stub_resource_description namespace, not in this package's
	// namespace. Incoming XML must qualify it with that exact string, or it is not matched and the
	// field stays null.
	@XmlElement(name = "StubResourceDescription", namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", required = true)
	protected StubResourceDescription stubResourceDescription;

	// The three flags are primitive booleans. An absent element reads back as false, and all three
	// are always written.
	@XmlElement(name = "IsDefault")
	protected boolean isDefault;
	@XmlElement(name = "IsFoldable")
	protected boolean isFoldable;
	@XmlElement(name = "IsTdtSupported")
	protected boolean isTdtSupported;
	@XmlElement(name = "StubMediaTypeAttributes", required = true)
	protected StubMediaTypeAttributes stubMediaTypeAttributes;

	/**
	 * Gets the value of the id property.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the stubResourceDescription property.
	 * 
	 * @return possible object is {@link StubResourceDescription }
	 * 
	 */
	public StubResourceDescription getStubResourceDescription() {
		return stubResourceDescription;
	}

	/**
	 * Sets the value of the stubResourceDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link StubResourceDescription }
	 * 
	 */
	public void setStubResourceDescription(StubResourceDescription value) {
		this.stubResourceDescription = value;
	}

	/**
	 * Gets the value of the isDefault property.
	 * 
	 */
	public boolean isIsDefault() {
		// With field access, the isIs... accessor names have no effect on the XML element names,
		// which come from the field annotations.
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
	 * Gets the value of the isTdtSupported property.
	 * 
	 */
	public boolean isIsTdtSupported() {
		return isTdtSupported;
	}

	/**
	 * Sets the value of the isTdtSupported property.
	 * 
	 */
	public void setIsTdtSupported(boolean value) {
		this.isTdtSupported = value;
	}

	/**
	 * Gets the value of the stubMediaTypeAttributes property.
	 * 
	 * @return possible object is {@link StubMediaTypeAttributes }
	 * 
	 */
	public StubMediaTypeAttributes getStubMediaTypeAttributes() {
		return stubMediaTypeAttributes;
	}

	/**
	 * Sets the value of the stubMediaTypeAttributes property.
	 * 
	 * @param value
	 *            allowed object is {@link StubMediaTypeAttributes }
	 * 
	 */
	public void setStubMediaTypeAttributes(StubMediaTypeAttributes value) {
		this.stubMediaTypeAttributes = value;
	}
}
