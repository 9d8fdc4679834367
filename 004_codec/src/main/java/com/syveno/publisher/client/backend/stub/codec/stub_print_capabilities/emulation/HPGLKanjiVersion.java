/*
 * Two kanji version choices, written in XML as "JIS83" and "JIS78". The underscored constant names
 * need @XmlEnumValue for JAXB to use those strings.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLKanjiVersion")
@XmlEnum
public enum HPGLKanjiVersion {

    @XmlEnumValue("JIS83")
    JIS_83("JIS83"),
    @XmlEnumValue("JIS78")
    JIS_78("JIS78");
    private final String value;

    HPGLKanjiVersion(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by exact string, so "JIS78" returns JIS_78, while "JIS_78" or null throws
     * IllegalArgumentException.
     */
    public static HPGLKanjiVersion fromValue(String v) {
        for (HPGLKanjiVersion c: HPGLKanjiVersion.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
