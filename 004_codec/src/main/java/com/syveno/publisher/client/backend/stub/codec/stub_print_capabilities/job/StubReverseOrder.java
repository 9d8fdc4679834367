package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubReverseOrder.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubReverseOrder">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Reverse"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubReverseOrder")
@XmlEnum
public enum StubReverseOrder {

    /**
     * "None" is spelled the same as in StubBannerMode. Each enum resolves it only to its own
     * constant.
     */
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Reverse")
    REVERSE("Reverse");
    private final String value;

    StubReverseOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup. "Reverse" returns REVERSE, while "reverse" or null throws
     * IllegalArgumentException.
     */
    public static StubReverseOrder fromValue(String v) {
        for (StubReverseOrder c: StubReverseOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
