package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the allowed CalcompKanjiVersion values and one default. This class does not check that the
 * default appears among the allowed values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalcompKanjiVersionSetting", propOrder = { "supportedValue",
		"defaultValue" })
public class CalcompKanjiVersionSetting extends StubPrintSetting {

	// One supportedValue element is written per entry, in list order. Duplicates are written
	// twice, and an empty list writes no element at all.
	@XmlElement(required = true)
	protected List<CalcompKanjiVersion> supportedValue;
	@XmlElement(required = true)
	protected CalcompKanjiVersion defaultValue;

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
	 * {@link CalcompKanjiVersion }
	 * 
	 * 
	 */
	public List<CalcompKanjiVersion> getSupportedValue() {
		// Created on first call; callers never receive null.
		if (supportedValue == null) {
			supportedValue = new ArrayList<CalcompKanjiVersion>();
		}
		return this.supportedValue;
	}

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link CalcompKanjiVersion }
	 * 
	 */
	public CalcompKanjiVersion getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompKanjiVersion }
	 * 
	 */
	public void setDefaultValue(CalcompKanjiVersion value) {
		this.defaultValue = value;
	}
}
