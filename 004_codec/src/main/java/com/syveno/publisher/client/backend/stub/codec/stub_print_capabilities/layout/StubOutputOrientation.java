package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für StubOutputOrientation.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="StubOutputOrientation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Automatic"/>
 *     &lt;enumeration value="Landscape"/>
 *     &lt;enumeration value="Portrait"/>
 *     &lt;enumeration value="LongEdgeFirst"/>
 *     &lt;enumeration value="ShortEdgeFirst"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "StubOutputOrientation")
@XmlEnum
public enum StubOutputOrientation {

    /**
     * Each XmlEnumValue string must equal its constructor argument. The value() result and the XML
     * text stay the same only while both agree.
     */
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("Landscape")
    LANDSCAPE("Landscape"),
    @XmlEnumValue("Portrait")
    PORTRAIT("Portrait"),
    @XmlEnumValue("LongEdgeFirst")
    LONG_EDGE_FIRST("LongEdgeFirst"),
    @XmlEnumValue("ShortEdgeFirst")
    SHORT_EDGE_FIRST("ShortEdgeFirst");
    private final String value;

    StubOutputOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive search over the five constants. fromValue("Portrait") returns PORTRAIT, while
     * "portrait", null or any other text throws IllegalArgumentException.
     */
    public static StubOutputOrientation fromValue(String v) {
        for (StubOutputOrientation c: StubOutputOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
