package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the allowed CalcompStepSize values and one default. Nothing here checks that the default
 * is in the allowed list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalcompStepSizeSetting", propOrder = { "supportedValue",
		"defaultValue" })
public class CalcompStepSizeSetting extends StubPrintSetting {

	// Each entry becomes one supportedValue element, in list order. Duplicates are kept, and an
	// empty list writes none.
	@XmlElement(required = true)
	protected List<CalcompStepSize> supportedValue;
	@XmlElement(required = true)
	protected CalcompStepSize defaultValue;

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
	 * {@link CalcompStepSize }
	 * 
	 * 
	 */
	public List<CalcompStepSize> getSupportedValue() {
		// Created on first call, so this getter never returns null.
		if (supportedValue == null) {
			supportedValue = new ArrayList<CalcompStepSize>();
		}
		return this.supportedValue;
	}

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link CalcompStepSize }
	 * 
	 */
	public CalcompStepSize getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompStepSize }
	 * 
	 */
	public void setDefaultValue(CalcompStepSize value) {
		this.defaultValue = value;
	}
}
