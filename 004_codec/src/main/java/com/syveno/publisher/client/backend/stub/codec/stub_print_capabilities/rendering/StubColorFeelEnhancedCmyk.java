/*
 * Maps each of four CMYK constants to the exact text JAXB reads and writes for it. The value and
 * fromValue methods convert between constant and text by hand.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelEnhancedCmyk")
@XmlEnum
public enum StubColorFeelEnhancedCmyk {

    @XmlEnumValue("EUCoated")
    EU_COATED("EUCoated"),
    @XmlEnumValue("EUUncoated")
    EU_UNCOATED("EUUncoated"),
    @XmlEnumValue("USCoated")
    US_COATED("USCoated"),
    @XmlEnumValue("USUncoated")
    US_UNCOATED("USUncoated");
    private final String value;

    StubColorFeelEnhancedCmyk(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Runs a linear, case-sensitive search over the constants: "USCoated" gives US_COATED, while
     * "uscoated" or null matches nothing and throws IllegalArgumentException.
     */
    public static StubColorFeelEnhancedCmyk fromValue(String v) {
        for (StubColorFeelEnhancedCmyk c: StubColorFeelEnhancedCmyk.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
