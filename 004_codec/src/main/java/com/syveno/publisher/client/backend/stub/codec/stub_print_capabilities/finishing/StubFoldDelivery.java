package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldDelivery.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubFoldDelivery">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Stacker"/>
 *     &lt;enumeration value="Belt"/>
 *     &lt;enumeration value="AnyBelt"/>
 *     &lt;enumeration value="UpperBelt"/>
 *     &lt;enumeration value="LowerBelt"/>
 *     &lt;enumeration value="FirstFold"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubFoldDelivery")
@XmlEnum
public enum StubFoldDelivery {

    @XmlEnumValue("Stacker")
    STACKER("Stacker"),
    @XmlEnumValue("Belt")
    BELT("Belt"),
    @XmlEnumValue("AnyBelt")
    ANY_BELT("AnyBelt"),
    @XmlEnumValue("UpperBelt")
    UPPER_BELT("UpperBelt"),
    @XmlEnumValue("LowerBelt")
    LOWER_BELT("LowerBelt"),
    @XmlEnumValue("FirstFold")
    FIRST_FOLD("FirstFold");
    private final String value;

    StubFoldDelivery(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "Belt" gives BELT, but "belt" throws. Null matches nothing and
     * also throws IllegalArgumentException.
     */
    public static StubFoldDelivery fromValue(String v) {
        for (StubFoldDelivery c : StubFoldDelivery.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
