/*
 * Holds two toner-saving states, Disabled and Enabled, bound to XML text and convertible with
 * value and fromValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubTonerSaving")
@XmlEnum
public enum StubTonerSaving {

    @XmlEnumValue("Disabled")
    DISABLED("Disabled"),
    @XmlEnumValue("Enabled")
    ENABLED("Enabled");
    private final String value;

    StubTonerSaving(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does not parse booleans: only "Enabled" or "Disabled" match exactly, so "true" or "enabled"
     * throws IllegalArgumentException.
     */
    public static StubTonerSaving fromValue(String v) {
        for (StubTonerSaving c: StubTonerSaving.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
