/*
 * Line-ending choices, serialised as "Rounded" and "InFile" via @XmlEnumValue because these
 * strings differ from the constant names.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLLineEnding")
@XmlEnum
public enum HPGLLineEnding {

    @XmlEnumValue("Rounded")
    ROUNDED("Rounded"),
    @XmlEnumValue("InFile")
    IN_FILE("InFile");
    private final String value;

    HPGLLineEnding(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan of both constants: "InFile" yields IN_FILE, while "infile", "IN_FILE" or
     * null throws IllegalArgumentException.
     */
    public static HPGLLineEnding fromValue(String v) {
        for (HPGLLineEnding c: HPGLLineEnding.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
