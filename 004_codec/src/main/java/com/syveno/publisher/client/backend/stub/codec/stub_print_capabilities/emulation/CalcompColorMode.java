/*
 * Converts between the XML literals Merge and Overwrite and enum constants; JAXB uses the
 * XmlEnumValue strings, while fromValue() scans values() for an exact match.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;simpleType name="CalcompColorMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Merge"/>
 *     &lt;enumeration value="Overwrite"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "CalcompColorMode")
@XmlEnum
public enum CalcompColorMode {

	@XmlEnumValue("Merge")
	MERGE("Merge"), @XmlEnumValue("Overwrite")
	OVERWRITE("Overwrite");
	private final String value;

	CalcompColorMode(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static CalcompColorMode fromValue(String v) {
		for (CalcompColorMode c : CalcompColorMode.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Any string other than exactly "Merge" or "Overwrite", including null, fails here; for
		// example "merge" throws.
		throw new IllegalArgumentException(v);
	}
}
