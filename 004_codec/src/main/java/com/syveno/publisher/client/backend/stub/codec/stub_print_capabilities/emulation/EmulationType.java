/*
 * Lists the emulation formats a device can report and converts each to and from its XML string.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EmulationType")
@XmlEnum
public enum EmulationType {

    CALCOMP("CALCOMP"),
    HPGL("HPGL"),
    @XmlEnumValue("HPGL2")
    HPGL_2("HPGL2"),
    TIFF("TIFF"),
    CALS("CALS"),
    DWF("DWF"),
    PS("PS"),
    PDF("PDF"),
    ASCII("ASCII"),
    NIRS("NIRS"),
    JPEG("JPEG"),
    @XmlEnumValue("C4")
    C_4("C4"),
    UNSUPPORTED("UNSUPPORTED");
    private final String value;

    EmulationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order with an exact, case-sensitive match, so "HPGL2" returns HPGL_2,
     * while "hpgl2" or null throws IllegalArgumentException.
     */
    public static EmulationType fromValue(String v) {
        for (EmulationType c: EmulationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
