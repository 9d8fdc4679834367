package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für StubMirrorMode.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="StubMirrorMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Horizontal"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "StubMirrorMode")
@XmlEnum
public enum StubMirrorMode {

    /**
     * The XmlEnumValue string is the XML form and must match the constructor argument, or value()
     * and the wire text diverge.
     */
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Horizontal")
    HORIZONTAL("Horizontal");
    private final String value;

    StubMirrorMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact, case-sensitive match is required. "horizontal" or null throws
     * IllegalArgumentException.
     */
    public static StubMirrorMode fromValue(String v) {
        for (StubMirrorMode c: StubMirrorMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
