package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubJobCollate.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubJobCollate">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BySet"/>
 *     &lt;enumeration value="ByDoc"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubJobCollate")
@XmlEnum
public enum StubJobCollate {

    /**
     * "BySet" is also spelled the same in StubBannerMode, but the two enums are separate types and
     * are not interchangeable.
     */
    @XmlEnumValue("BySet")
    BY_SET("BySet"),
    @XmlEnumValue("ByDoc")
    BY_DOC("ByDoc");
    private final String value;

    StubJobCollate(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup uses the exact XML text. "ByDoc" returns BY_DOC, while "ByDOC" or null throws
     * IllegalArgumentException.
     */
    public static StubJobCollate fromValue(String v) {
        for (StubJobCollate c: StubJobCollate.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
