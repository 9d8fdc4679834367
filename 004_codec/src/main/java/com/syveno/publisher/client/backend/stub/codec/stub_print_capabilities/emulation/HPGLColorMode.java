/*
 * Two colour modes for HPGL output, mapped by JAXB to the strings "Merge" and "Overwrite". Because
 * those strings differ from the constant names, each needs @XmlEnumValue.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLColorMode")
@XmlEnum
public enum HPGLColorMode {

    @XmlEnumValue("Merge")
    MERGE("Merge"),
    @XmlEnumValue("Overwrite")
    OVERWRITE("Overwrite");
    private final String value;

    HPGLColorMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "Merge" gives MERGE, but "MERGE" or null throws
     * IllegalArgumentException.
     */
    public static HPGLColorMode fromValue(String v) {
        for (HPGLColorMode c: HPGLColorMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
