/*
 * Holds two RGB color-space constants with their XML spellings, which keep the lowercase leading s
 * in "sRGB".
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelEnhancedRgb")
@XmlEnum
public enum StubColorFeelEnhancedRgb {

    @XmlEnumValue("sRGB")
    S_RGB("sRGB"),
    @XmlEnumValue("AdobeRGB")
    ADOBE_RGB("AdobeRGB");
    private final String value;

    StubColorFeelEnhancedRgb(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Accepts an exact match only: "sRGB" returns S_RGB, but "SRGB" throws
     * IllegalArgumentException. Null throws too, because equals on the stored string returns false
     * for it.
     */
    public static StubColorFeelEnhancedRgb fromValue(String v) {
        for (StubColorFeelEnhancedRgb c: StubColorFeelEnhancedRgb.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
