package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubExtraRotation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubExtraRotation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Extra180"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubExtraRotation")
@XmlEnum
public enum StubExtraRotation {

    @XmlEnumValue("None")
    NONE("None"),
    /**
     * The XML string differs from the constant name: EXTRA_180 is written as "Extra180", so use
     * value(), not name(), for XML text.
     */
    @XmlEnumValue("Extra180")
    EXTRA_180("Extra180");
    private final String value;

    StubExtraRotation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive. Anything other than "None" or "Extra180", including null, throws
     * IllegalArgumentException carrying the input.
     */
    public static StubExtraRotation fromValue(String v) {
        for (StubExtraRotation c: StubExtraRotation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
