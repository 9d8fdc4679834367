/*
 * Pairs the XML strings Portrait and Landscape with two enum constants: value() returns the string
 * for writing, and fromValue scans every constant to turn a string that was read back into one.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubCutSheetOrientation.
 * 
 */
@XmlType(name = "StubCutSheetOrientation")
@XmlEnum
public enum StubCutSheetOrientation {

    @XmlEnumValue("Portrait")
    PORTRAIT("Portrait"),
    @XmlEnumValue("Landscape")
    LANDSCAPE("Landscape");
    private final String value;

    StubCutSheetOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StubCutSheetOrientation fromValue(String v) {
        for (StubCutSheetOrientation c: StubCutSheetOrientation.values()) {
            // equals is exact, so "portrait" or null matches no constant and falls through to the
            // IllegalArgumentException below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
