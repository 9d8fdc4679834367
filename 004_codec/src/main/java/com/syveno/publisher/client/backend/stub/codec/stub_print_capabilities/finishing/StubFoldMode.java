package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldMode.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubFoldMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NonIntegrated"/>
 *     &lt;enumeration value="Integrated"/>
 *     &lt;enumeration value="FoldProgramCollection"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubFoldMode")
@XmlEnum
public enum StubFoldMode {

    @XmlEnumValue("NonIntegrated")
    NON_INTEGRATED("NonIntegrated"),
    @XmlEnumValue("Integrated")
    INTEGRATED("Integrated"),
    @XmlEnumValue("FoldProgramCollection")
    FOLD_PROGRAM_COLLECTION("FoldProgramCollection");
    /**
     * Holds the XML text of the constant; value() returns it and fromValue matches against it.
     */
    private final String value;

    StubFoldMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan of the three constants, where the first exact match wins. Null or unmatched
     * input throws IllegalArgumentException.
     */
    public static StubFoldMode fromValue(String v) {
        for (StubFoldMode c : StubFoldMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
