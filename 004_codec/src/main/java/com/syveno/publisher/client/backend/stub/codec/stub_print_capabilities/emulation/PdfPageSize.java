/*
 * Maps the five PDF page boundary boxes to and from their XML strings. JAXB uses the XmlEnumValue
 * strings, while value and fromValue use the constructor strings, so the two must stay equal.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The PDF page box that gives the printed page size. The XML forms are the strings that
 * value() returns.
 */
@XmlType(name = "PdfPageSize")
@XmlEnum
public enum PdfPageSize {

    @XmlEnumValue("MediaBox")
    MEDIA_BOX("MediaBox"),
    @XmlEnumValue("CropBox")
    CROP_BOX("CropBox"),
    @XmlEnumValue("BleedBox")
    BLEED_BOX("BleedBox"),
    @XmlEnumValue("TrimBox")
    TRIM_BOX("TrimBox"),
    @XmlEnumValue("ArtBox")
    ART_BOX("ArtBox");
    private final String value;

    PdfPageSize(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs an exact, case-sensitive match. Anything else, including null, throws
     * IllegalArgumentException.
     */
    public static PdfPageSize fromValue(String v) {
        // Linear scan of the five constants. equals with a null argument is false, so null also
        // ends in the exception, with the message null.
        for (PdfPageSize c: PdfPageSize.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
