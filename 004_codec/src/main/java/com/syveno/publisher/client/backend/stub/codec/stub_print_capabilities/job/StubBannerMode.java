package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubBannerMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubBannerMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="ByJob"/>
 *     &lt;enumeration value="BySet"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubBannerMode")
@XmlEnum
public enum StubBannerMode {

    /**
     * The XmlEnumValue text and the constructor string must match for each constant, or fromValue
     * will not accept what JAXB writes.
     */
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("ByJob")
    BY_JOB("ByJob"),
    @XmlEnumValue("BySet")
    BY_SET("BySet");
    private final String value;

    StubBannerMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup compares against the XML spelling, not the constant name. "ByJob" returns BY_JOB,
     * while "BY_JOB" or null throws IllegalArgumentException.
     */
    public static StubBannerMode fromValue(String v) {
        for (StubBannerMode c: StubBannerMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
