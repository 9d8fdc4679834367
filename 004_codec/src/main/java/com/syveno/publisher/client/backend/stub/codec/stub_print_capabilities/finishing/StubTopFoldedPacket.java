package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubTopFoldedPacket.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubTopFoldedPacket">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Automatic"/>
 *     &lt;enumeration value="TopLeft"/>
 *     &lt;enumeration value="TopRight"/>
 *     &lt;enumeration value="BottomLeft"/>
 *     &lt;enumeration value="BottomRight"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubTopFoldedPacket")
@XmlEnum
public enum StubTopFoldedPacket {

    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("TopLeft")
    TOP_LEFT("TopLeft"),
    @XmlEnumValue("TopRight")
    TOP_RIGHT("TopRight"),
    @XmlEnumValue("BottomLeft")
    BOTTOM_LEFT("BottomLeft"),
    @XmlEnumValue("BottomRight")
    BOTTOM_RIGHT("BottomRight");
    /**
     * Holds the exact XML text. JAXB uses the annotation while value() and fromValue use this
     * field, so the two must stay equal.
     */
    private final String value;

    StubTopFoldedPacket(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive match over the five constants; "topLeft" or null throws
     * IllegalArgumentException instead of returning AUTOMATIC.
     */
    public static StubTopFoldedPacket fromValue(String v) {
        for (StubTopFoldedPacket c : StubTopFoldedPacket.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
