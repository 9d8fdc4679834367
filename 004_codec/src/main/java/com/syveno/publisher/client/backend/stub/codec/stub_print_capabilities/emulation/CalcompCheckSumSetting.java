package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs a list of allowed CalcompCheckSum values with one default. This class does not check that
 * the default is in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalcompCheckSumSetting", propOrder = { "supportedValue",
		"defaultValue" })
public class CalcompCheckSumSetting extends StubPrintSetting {

	// Each entry is written as its own supportedValue element, in list order. Duplicates are kept,
	// and an empty list writes no element.
	@XmlElement(required = true)
	protected List<CalcompCheckSum> supportedValue;
	@XmlElement(required = true)
	protected CalcompCheckSum defaultValue;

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
	 * {@link CalcompCheckSum }
	 * 
	 * 
	 */
	public List<CalcompCheckSum> getSupportedValue() {
		// Created on first call, so callers never see null.
		if (supportedValue == null) {
			supportedValue = new ArrayList<CalcompCheckSum>();
		}
		return this.supportedValue;
	}

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link CalcompCheckSum }
	 * 
	 */
	public CalcompCheckSum getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompCheckSum }
	 * 
	 */
	public void setDefaultValue(CalcompCheckSum value) {
		this.defaultValue = value;
	}
}
