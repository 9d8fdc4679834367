/*
 * Holds the two allowed kanji version literals; the constant names add an underscore (JIS_83), but
 * the XML text and value() keep the schema spelling "JIS83".
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;simpleType name="CalcompKanjiVersion">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="JIS83"/>
 *     &lt;enumeration value="JIS78"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "CalcompKanjiVersion")
@XmlEnum
public enum CalcompKanjiVersion {

	@XmlEnumValue("JIS83")
	JIS_83("JIS83"), @XmlEnumValue("JIS78")
	JIS_78("JIS78");
	private final String value;

	CalcompKanjiVersion(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * fromValue("JIS83") returns JIS_83, while the constant name "JIS_83" matches no stored value
	 * and throws IllegalArgumentException.
	 */
	public static CalcompKanjiVersion fromValue(String v) {
		for (CalcompKanjiVersion c : CalcompKanjiVersion.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
