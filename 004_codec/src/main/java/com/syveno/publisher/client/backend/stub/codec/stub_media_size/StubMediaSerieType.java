/*
 * Lists the media series that a size entry can belong to, each bound to its exact XML text. All
 * three entry kinds use it for their required MediaSerie element. The Java constant names differ
 * from the XML strings, for example ISO_SRA maps to "IsoSRA".
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubMediaSerieType")
@XmlEnum
public enum StubMediaSerieType {

    @XmlEnumValue("IsoA")
    ISO_A("IsoA"),
    @XmlEnumValue("IsoSRA")
    ISO_SRA("IsoSRA"),
    @XmlEnumValue("UntrimmedA")
    UNTRIMMED_A("UntrimmedA"),
    @XmlEnumValue("IsoB")
    ISO_B("IsoB"),
    @XmlEnumValue("CartoB")
    CARTO_B("CartoB"),
    @XmlEnumValue("Poster")
    POSTER("Poster"),
    @XmlEnumValue("Ansi")
    ANSI("Ansi"),
    @XmlEnumValue("Arch")
    ARCH("Arch"),
    @XmlEnumValue("Arch1")
    ARCH_1("Arch1"),
    @XmlEnumValue("Other")
    OTHER("Other");

    private final String value;

    StubMediaSerieType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches against the stored strings, not against the constant names. So "IsoA" returns ISO_A,
     * while "ISO_A", null or any unlisted text throws IllegalArgumentException.
     */
    public static StubMediaSerieType fromValue(String v) {
        for (StubMediaSerieType c: StubMediaSerieType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
