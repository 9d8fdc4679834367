package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the allowed CalcompColorMode values and one default. Nothing in this class ties the
 * default to the allowed list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalcompColorModeSetting", propOrder = { "supportedValue",
		"defaultValue" })
public class CalcompColorModeSetting extends StubPrintSetting {

	// Written as one supportedValue element per entry, in list order. Duplicates stay, and an
	// empty list writes nothing.
	@XmlElement(required = true)
	protected List<CalcompColorMode> supportedValue;
	@XmlElement(required = true)
	protected CalcompColorMode defaultValue;

	/**
	 * Gets the value of the supportedValue property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the supportedValue property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSupportedValue().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CalcompColorMode }
	 * 
	 * 
	 */
	public List<CalcompColorMode> getSupportedValue() {
		// Lazily created, so this getter never returns null.
		if (supportedValue == null) {
			supportedValue = new ArrayList<CalcompColorMode>();
		}
		return this.supportedValue;
	}

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link CalcompColorMode }
	 * 
	 */
	public CalcompColorMode getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompColorMode }
	 * 
	 */
	public void setDefaultValue(CalcompColorMode value) {
		this.defaultValue = value;
	}
}
