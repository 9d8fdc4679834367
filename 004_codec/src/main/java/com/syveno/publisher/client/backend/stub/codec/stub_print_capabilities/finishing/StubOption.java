/*
 * Maps the XML strings "None" and "Present" to enum constants for JAXB binding, and converts
 * between each constant and its XML string in both directions.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubOption")
@XmlEnum
public enum StubOption {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Present")
    PRESENT("Present");
    private final String value;

    StubOption(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants with an exact, case-sensitive string match, so "present" or a null input
     * reaches the IllegalArgumentException.
     */
    public static StubOption fromValue(String v) {
        for (StubOption c : StubOption.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
