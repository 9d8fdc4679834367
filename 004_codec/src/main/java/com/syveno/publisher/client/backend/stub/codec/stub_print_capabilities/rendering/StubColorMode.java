/*
 * Holds two color-mode constants that are bound to XML text and can be converted with value and
 * fromValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorMode")
@XmlEnum
public enum StubColorMode {

    @XmlEnumValue("Color")
    COLOR("Color"),
    @XmlEnumValue("Grey")
    GREY("Grey");
    private final String value;

    StubColorMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches case-sensitively: only "Color" and "Grey" succeed, so "Gray" or "grey" throws
     * IllegalArgumentException naming the rejected text.
     */
    public static StubColorMode fromValue(String v) {
        for (StubColorMode c: StubColorMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
