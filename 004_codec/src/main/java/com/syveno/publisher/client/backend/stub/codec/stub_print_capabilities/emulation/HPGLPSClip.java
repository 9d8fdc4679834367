/*
 * Two PS clip choices, written in XML as "Clip" and "NoClip". @XmlEnumValue maps those strings
 * because they differ from the constant names.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLPSClip")
@XmlEnum
public enum HPGLPSClip {

    @XmlEnumValue("Clip")
    CLIP("Clip"),
    @XmlEnumValue("NoClip")
    NO_CLIP("NoClip");
    private final String value;

    HPGLPSClip(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only, so "NoClip" returns NO_CLIP, while "noclip" or null throws
     * IllegalArgumentException.
     */
    public static HPGLPSClip fromValue(String v) {
        for (HPGLPSClip c: HPGLPSClip.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
