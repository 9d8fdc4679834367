package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubDocBoxMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubDocBoxMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="InBox"/>
 *     &lt;enumeration value="InBoxFixedName"/>
 *     &lt;enumeration value="WaitingRoom"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubDocBoxMode")
@XmlEnum
public enum StubDocBoxMode {

    /**
     * Each constant repeats its XML text in the annotation and in the constructor. Keep the two in
     * step, or value will differ from the marshalled form.
     */
    @XmlEnumValue("InBox")
    IN_BOX("InBox"),
    @XmlEnumValue("InBoxFixedName")
    IN_BOX_FIXED_NAME("InBoxFixedName"),
    @XmlEnumValue("WaitingRoom")
    WAITING_ROOM("WaitingRoom");
    private final String value;

    StubDocBoxMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact: "InBoxFixedName" returns IN_BOX_FIXED_NAME, while "InBox " with a
     * trailing space, or null, throws IllegalArgumentException.
     */
    public static StubDocBoxMode fromValue(String v) {
        for (StubDocBoxMode c: StubDocBoxMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
