/*
 * Two print area choices, written in XML as "PageSizeArea" and "InkedArea". @XmlEnumValue maps
 * them because they differ from the constant names.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLPrintArea")
@XmlEnum
public enum HPGLPrintArea {

    @XmlEnumValue("PageSizeArea")
    PAGE_SIZE_AREA("PageSizeArea"),
    @XmlEnumValue("InkedArea")
    INKED_AREA("InkedArea");
    private final String value;

    HPGLPrintArea(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match over both constants: "InkedArea" yields INKED_AREA, while "INKED_AREA" or null
     * throws IllegalArgumentException.
     */
    public static HPGLPrintArea fromValue(String v) {
        for (HPGLPrintArea c: HPGLPrintArea.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
