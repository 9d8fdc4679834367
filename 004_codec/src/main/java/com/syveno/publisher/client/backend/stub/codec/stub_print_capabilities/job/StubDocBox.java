package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubDocBox.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubDocBox">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Print"/>
 *     &lt;enumeration value="Store"/>
 *     &lt;enumeration value="PrintAndStore"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubDocBox")
@XmlEnum
public enum StubDocBox {

    /**
     * The annotation value and the constructor string must stay identical, so that value and
     * fromValue round-trip what JAXB writes.
     */
    @XmlEnumValue("Print")
    PRINT("Print"),
    @XmlEnumValue("Store")
    STORE("Store"),
    @XmlEnumValue("PrintAndStore")
    PRINT_AND_STORE("PrintAndStore");
    private final String value;

    StubDocBox(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear scan over the three constants by exact XML text. "PrintAndStore" matches, while
     * "PRINT_AND_STORE" or null throws IllegalArgumentException.
     */
    public static StubDocBox fromValue(String v) {
        for (StubDocBox c: StubDocBox.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
