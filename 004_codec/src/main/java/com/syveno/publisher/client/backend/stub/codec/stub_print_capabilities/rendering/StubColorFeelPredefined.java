/*
 * Holds five predefined color-feel constants with their XML text, converted both ways by value and
 * fromValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelPredefined")
@XmlEnum
public enum StubColorFeelPredefined {

    CAD("CAD"),
    @XmlEnumValue("TCS400")
    TCS_400("TCS400"),
    @XmlEnumValue("Vivid")
    VIVID("Vivid"),
    @XmlEnumValue("Screen")
    SCREEN("Screen"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    StubColorFeelPredefined(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StubColorFeelPredefined fromValue(String v) {
        for (StubColorFeelPredefined c: StubColorFeelPredefined.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
