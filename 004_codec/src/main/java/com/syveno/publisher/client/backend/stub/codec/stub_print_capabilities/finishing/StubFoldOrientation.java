package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldOrientation.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubFoldOrientation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Automatic"/>
 *     &lt;enumeration value="Portrait"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubFoldOrientation")
@XmlEnum
public enum StubFoldOrientation {
    @XmlEnumValue("Automatic") AUTOMATIC("Automatic"),
    @XmlEnumValue("Portrait") PORTRAIT("Portrait");
    private final String value;

    StubFoldOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only "Automatic" and "Portrait" parse. Any other text, including null or "portrait", throws
     * IllegalArgumentException.
     */
    public static StubFoldOrientation fromValue(String v) {
        for (StubFoldOrientation c : StubFoldOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
