/*
 * Maps the XML literals Roman and Kanji to constants; value() returns the literal and fromValue()
 * does the reverse lookup.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;simpleType name="CalcompThirdFont">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Roman"/>
 *     &lt;enumeration value="Kanji"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "CalcompThirdFont")
@XmlEnum
public enum CalcompThirdFont {

	@XmlEnumValue("Roman")
	ROMAN("Roman"), @XmlEnumValue("Kanji")
	KANJI("Kanji");
	private final String value;

	CalcompThirdFont(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Compares each constant's stored literal with equals, so "Kanji" returns KANJI, but "KANJI"
	 * or null throws IllegalArgumentException.
	 */
	public static CalcompThirdFont fromValue(String v) {
		for (CalcompThirdFont c : CalcompThirdFont.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
