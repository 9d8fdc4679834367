/*
 * Enumerates the thirteen step-size literals the schema allows; each constant stores its literal,
 * and JAXB writes and reads the XmlEnumValue text rather than the constant name. value() returns
 * that text, and fromValue() maps text back to a constant by scanning the constants in declaration
 * order.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;simpleType name="CalcompStepSize">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Step100"/>
 *     &lt;enumeration value="Step200"/>
 *     &lt;enumeration value="Step300"/>
 *     &lt;enumeration value="Step360"/>
 *     &lt;enumeration value="Step400"/>
 *     &lt;enumeration value="Step500"/>
 *     &lt;enumeration value="Step508"/>
 *     &lt;enumeration value="Step800"/>
 *     &lt;enumeration value="Step1016"/>
 *     &lt;enumeration value="Step1200"/>
 *     &lt;enumeration value="Step1600"/>
 *     &lt;enumeration value="Step2032"/>
 *     &lt;enumeration value="Step4064"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "CalcompStepSize")
@XmlEnum
public enum CalcompStepSize {

	/**
	 * Declaration order sets the order of values() and so the order in which fromValue() tests the
	 * constants; the literals are distinct, so this order never changes the result.
	 */
	@XmlEnumValue("Step100")
	STEP_100("Step100"), @XmlEnumValue("Step200")
	STEP_200("Step200"), @XmlEnumValue("Step300")
	STEP_300("Step300"), @XmlEnumValue("Step360")
	STEP_360("Step360"), @XmlEnumValue("Step400")
	STEP_400("Step400"), @XmlEnumValue("Step500")
	STEP_500("Step500"), @XmlEnumValue("Step508")
	STEP_508("Step508"), @XmlEnumValue("Step800")
	STEP_800("Step800"), @XmlEnumValue("Step1016")
	STEP_1016("Step1016"), @XmlEnumValue("Step1200")
	STEP_1200("Step1200"), @XmlEnumValue("Step1600")
	STEP_1600("Step1600"), @XmlEnumValue("Step2032")
	STEP_2032("Step2032"), @XmlEnumValue("Step4064")
	STEP_4064("Step4064");
	private final String value;

	CalcompStepSize(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static CalcompStepSize fromValue(String v) {
		for (CalcompStepSize c : CalcompStepSize.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Reached for any text with no exact match: fromValue("Step508") returns STEP_508, but
		// "508", "STEP_508" or null throw IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
