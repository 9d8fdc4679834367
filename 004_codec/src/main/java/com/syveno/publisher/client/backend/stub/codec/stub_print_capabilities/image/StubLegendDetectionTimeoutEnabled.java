package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubLegendDetectionTimeoutEnabled.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubLegendDetectionTimeoutEnabled">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="On"/>
 *     &lt;enumeration value="Off"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubLegendDetectionTimeoutEnabled")
@XmlEnum
public enum StubLegendDetectionTimeoutEnabled {

    /**
     * Two-state switch written as "On" or "Off". value() returns that text, and name() returns the
     * upper-case form.
     */
    @XmlEnumValue("On")
    ON("On"),
    @XmlEnumValue("Off")
    OFF("Off");
    private final String value;

    StubLegendDetectionTimeoutEnabled(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact strings "On" and "Off" match. "on", "true" or null throw
     * IllegalArgumentException with the input as message.
     */
    public static StubLegendDetectionTimeoutEnabled fromValue(String v) {
        for (StubLegendDetectionTimeoutEnabled c: StubLegendDetectionTimeoutEnabled.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
