package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubBannerAlignment.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubBannerAlignment">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Left"/>
 *     &lt;enumeration value="Right"/>
 *     &lt;enumeration value="Center"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubBannerAlignment")
@XmlEnum
public enum StubBannerAlignment {

    /**
     * Each constant carries its exact XML spelling. The annotation and the constructor argument
     * must stay identical, or value and fromValue disagree with what JAXB writes.
     */
    @XmlEnumValue("Left")
    LEFT("Left"),
    @XmlEnumValue("Right")
    RIGHT("Right"),
    @XmlEnumValue("Center")
    CENTER("Center");
    private final String value;

    StubBannerAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "left" throws while "Left" returns LEFT. Null also
     * throws IllegalArgumentException.
     */
    public static StubBannerAlignment fromValue(String v) {
        for (StubBannerAlignment c: StubBannerAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
