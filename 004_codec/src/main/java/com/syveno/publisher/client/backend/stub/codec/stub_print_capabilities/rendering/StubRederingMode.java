/*
 * Holds three rendering-mode constants used by RenderingModeSetting, each tied to its XML text for
 * JAXB and for value and fromValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubRederingMode")
@XmlEnum
public enum StubRederingMode {

    @XmlEnumValue("Color")
    COLOR("Color"),
    @XmlEnumValue("BlackAndWhite")
    BLACK_AND_WHITE("BlackAndWhite"),
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic");
    private final String value;

    StubRederingMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in order: an exact match on "BlackAndWhite" returns BLACK_AND_WHITE. Any
     * other text, including null or "Black", throws IllegalArgumentException.
     */
    public static StubRederingMode fromValue(String v) {
        for (StubRederingMode c: StubRederingMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
