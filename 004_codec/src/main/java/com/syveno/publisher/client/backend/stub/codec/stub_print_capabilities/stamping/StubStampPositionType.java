/*
 * Names the nine stamp positions of a three by three grid and converts them to and from their XML
 * strings. The constants are declared row by row, top to bottom and left to right, so values()
 * returns them in that order. JAXB reads the XmlEnumValue strings, which must stay equal to the
 * strings that fromValue compares.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Where a stamp is placed on the page: one of nine positions. The XML forms are the strings
 * that value() returns; "Center" is the schema default.
 */
@XmlType(name = "StubStampPositionType")
@XmlEnum
public enum StubStampPositionType {

    @XmlEnumValue("TopLeft")
    TOP_LEFT("TopLeft"),
    @XmlEnumValue("Top")
    TOP("Top"),
    @XmlEnumValue("TopRight")
    TOP_RIGHT("TopRight"),
    @XmlEnumValue("Left")
    LEFT("Left"),
    @XmlEnumValue("Center")
    CENTER("Center"),
    @XmlEnumValue("Right")
    RIGHT("Right"),
    @XmlEnumValue("BottomLeft")
    BOTTOM_LEFT("BottomLeft"),
    @XmlEnumValue("Bottom")
    BOTTOM("Bottom"),
    @XmlEnumValue("BottomRight")
    BOTTOM_RIGHT("BottomRight");
    private final String value;

    StubStampPositionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs an exact, case-sensitive match. Anything else, including null, throws
     * IllegalArgumentException.
     */
    public static StubStampPositionType fromValue(String v) {
        // Case matters, so center or CENTER throws.
        for (StubStampPositionType c: StubStampPositionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
