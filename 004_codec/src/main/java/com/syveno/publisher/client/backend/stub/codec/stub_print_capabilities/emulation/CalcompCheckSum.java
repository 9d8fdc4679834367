/*
 * Maps the two XML string literals of CalcompCheckSum to Java constants for JAXB; value() returns
 * the literal and fromValue() turns it back into a constant.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;simpleType name="CalcompCheckSum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="On"/>
 *     &lt;enumeration value="Off"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "CalcompCheckSum")
@XmlEnum
public enum CalcompCheckSum {

	/**
	 * The XmlEnumValue text, not the constant name, is what appears in the XML.
	 */
	@XmlEnumValue("On")
	ON("On"), @XmlEnumValue("Off")
	OFF("Off");
	private final String value;

	CalcompCheckSum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static CalcompCheckSum fromValue(String v) {
		for (CalcompCheckSum c : CalcompCheckSum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Matching is exact and case-sensitive, so "on" or null ends here with
		// IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
