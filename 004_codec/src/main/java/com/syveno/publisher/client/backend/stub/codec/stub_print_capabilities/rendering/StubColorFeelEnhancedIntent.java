/*
 * Ties four intent constants to their XML text. @XmlEnumValue drives JAXB, and the same string is
 * stored in value so other code can convert without JAXB.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelEnhancedIntent")
@XmlEnum
public enum StubColorFeelEnhancedIntent {

    @XmlEnumValue("Perceptual")
    PERCEPTUAL("Perceptual"),
    @XmlEnumValue("Saturation")
    SATURATION("Saturation"),
    @XmlEnumValue("Absolute")
    ABSOLUTE("Absolute"),
    @XmlEnumValue("Relative")
    RELATIVE("Relative");
    private final String value;

    StubColorFeelEnhancedIntent(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v with each stored string in declaration order: "Relative" returns RELATIVE on the
     * fourth check. Any unmatched text, null included, throws IllegalArgumentException.
     */
    public static StubColorFeelEnhancedIntent fromValue(String v) {
        for (StubColorFeelEnhancedIntent c: StubColorFeelEnhancedIntent.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
