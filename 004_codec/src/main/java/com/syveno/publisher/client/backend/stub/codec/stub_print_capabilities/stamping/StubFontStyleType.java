/*
 * Enumerates the four font styles, each paired with the exact XML text it maps to.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubFontStyleType")
@XmlEnum
public enum StubFontStyleType {

    @XmlEnumValue("Regular")
    REGULAR("Regular"),
    @XmlEnumValue("Italic")
    ITALIC("Italic"),
    @XmlEnumValue("Bold")
    BOLD("Bold"),
    @XmlEnumValue("BoldItalic")
    BOLD_ITALIC("BoldItalic");
    /**
     * Exact XML text of the constant, returned by value().
     */
    private final String value;

    StubFontStyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and compares case-sensitively: fromValue("BoldItalic") returns
     * BOLD_ITALIC, while "bolditalic" or null throws IllegalArgumentException.
     */
    public static StubFontStyleType fromValue(String v) {
        for (StubFontStyleType c: StubFontStyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
