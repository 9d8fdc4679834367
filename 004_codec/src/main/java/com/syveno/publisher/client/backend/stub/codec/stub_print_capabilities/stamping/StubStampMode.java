/*
 * Enumerates the two stamp modes, Disabled and Custom, with their XML text.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubStampMode")
@XmlEnum
public enum StubStampMode {

    @XmlEnumValue("Disabled")
    DISABLED("Disabled"),
    @XmlEnumValue("Custom")
    CUSTOM("Custom");
    /**
     * Exact XML text, returned by value().
     */
    private final String value;

    StubStampMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the text exactly: fromValue("Custom") returns CUSTOM, while "custom", an unknown
     * text or null throws IllegalArgumentException.
     */
    public static StubStampMode fromValue(String v) {
        for (StubStampMode c: StubStampMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
