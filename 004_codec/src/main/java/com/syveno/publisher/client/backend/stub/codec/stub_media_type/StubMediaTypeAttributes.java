package com.syveno.publisher.client.backend.stub.codec.stub_media_type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields directly, so getters and setters can be renamed without changing
 * the XML. propOrder fixes the order elements are written in and must list every mapped field, or
 * building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "material", "materialSpecificity", "weight",
		"thickness", "color" })
@XmlRootElement(name = "StubMediaTypeAttributes")
public class StubMediaTypeAttributes {

	// required=true marks the element as mandatory in the schema only; a null field is still left
	// out when marshalling.
	@XmlElement(name = "Material", required = true)
	protected String material;
	@XmlElement(name = "MaterialSpecificity", required = true)
	protected String materialSpecificity;
	// Weight and Thickness are primitive ints. A missing element reads back as 0, and both are
	// always written, even when they are 0.
	@XmlElement(name = "Weight")
	protected int weight;
	@XmlElement(name = "Thickness")
	protected int thickness;
	@XmlElement(name = "Color", required = true)
	protected String color;

	/**
	 * Gets the value of the material property.
	 */
	public String getMaterial() {
		return material;
	}

	/**
	 * Sets the value of the material property.
	 */
	public void setMaterial(String value) {
		this.material = value;
	}

	/**
	 * Gets the value of the materialSpecificity property.
	 */
	public String getMaterialSpecificity() {
		return materialSpecificity;
	}

	/**
	 * Sets the value of the materialSpecificity property.
	 */
	public void setMaterialSpecificity(String value) {
		this.materialSpecificity = value;
	}

	/**
	 * Gets the value of the weight property.
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * Sets the value of the weight property.
	 */
	public void setWeight(int value) {
		this.weight = value;
	}

	/**
	 * Gets the value of the thickness property.
	 */
	public int getThickness() {
		return thickness;
	}

	/**
	 * Sets the value of the thickness property.
	 */
	public void setThickness(int value) {
		this.thickness = value;
	}

	/**
	 * Gets the value of the color property.
	 */
	public String getColor() {
		return color;
	}

	/**
	 * Sets the value of the color property.
	 */
	public void setColor(String value) {
		this.color = value;
	}
}
