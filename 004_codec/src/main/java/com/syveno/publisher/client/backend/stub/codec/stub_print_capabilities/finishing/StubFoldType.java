package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldType.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubFoldType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FirstFold"/>
 *     &lt;enumeration value="FullFold"/>
 *     &lt;enumeration value="FoldAndReinforce"/>
 *     &lt;enumeration value="FoldAndPunch"/>
 *     &lt;enumeration value="Automatic"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubFoldType")
@XmlEnum
public enum StubFoldType {
    /**
     * FirstFold and Automatic also occur in other enums here. As separate types they do not clash,
     * but each must be parsed with its own fromValue.
     */
    @XmlEnumValue("FirstFold") FIRST_FOLD("FirstFold"),
    @XmlEnumValue("FullFold") FULL_FOLD("FullFold"),
    @XmlEnumValue("FoldAndReinforce") FOLD_AND_REINFORCE("FoldAndReinforce"),
    @XmlEnumValue("FoldAndPunch") FOLD_AND_PUNCH("FoldAndPunch"),
    @XmlEnumValue("Automatic") AUTOMATIC("Automatic");
    private final String value;

    StubFoldType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive; null or unlisted text throws IllegalArgumentException carrying the input.
     */
    public static StubFoldType fromValue(String v) {
        for (StubFoldType c : StubFoldType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
