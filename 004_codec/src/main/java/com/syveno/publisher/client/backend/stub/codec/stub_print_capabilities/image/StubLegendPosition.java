package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubLegendPosition.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubLegendPosition">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TopLeft"/>
 *     &lt;enumeration value="TopRight"/>
 *     &lt;enumeration value="BottomLeft"/>
 *     &lt;enumeration value="BottomRight"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubLegendPosition")
@XmlEnum
public enum StubLegendPosition {

    /**
     * Four corners. The XML text is camel case, so TOP_LEFT reads and writes as "TopLeft". value()
     * gives this text, and name() does not.
     */
    @XmlEnumValue("TopLeft")
    TOP_LEFT("TopLeft"),
    @XmlEnumValue("TopRight")
    TOP_RIGHT("TopRight"),
    @XmlEnumValue("BottomLeft")
    BOTTOM_LEFT("BottomLeft"),
    @XmlEnumValue("BottomRight")
    BOTTOM_RIGHT("BottomRight");
    private final String value;

    StubLegendPosition(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: "topleft", "Top Left" or null throw IllegalArgumentException.
     */
    public static StubLegendPosition fromValue(String v) {
        for (StubLegendPosition c: StubLegendPosition.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
