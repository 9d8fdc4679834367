/*
 * Maps the two sheet orientations to the exact text used in XML. The sheet entries use it for
 * their Orientation element.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubMediaOrientation")
@XmlEnum
public enum StubMediaOrientation {

    @XmlEnumValue("Portrait")
    PORTRAIT("Portrait"),
    @XmlEnumValue("Landscape")
    LANDSCAPE("Landscape");

    private final String value;

    StubMediaOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with a case-sensitive match, so "portrait" fails. A null or unknown input throws
     * IllegalArgumentException with the input as its message.
     */
    public static StubMediaOrientation fromValue(String v) {
        for (StubMediaOrientation c: StubMediaOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
