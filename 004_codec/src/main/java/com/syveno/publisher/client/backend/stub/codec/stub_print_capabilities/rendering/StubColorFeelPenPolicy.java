/*
 * Holds three pen-policy constants, each bound to its XML text for JAXB and exposed through value
 * for other code.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelPenPolicy")
@XmlEnum
public enum StubColorFeelPenPolicy {

    @XmlEnumValue("Document")
    DOCUMENT("Document"),
    @XmlEnumValue("Printer")
    PRINTER("Printer"),
    @XmlEnumValue("Custom")
    CUSTOM("Custom");
    private final String value;

    StubColorFeelPenPolicy(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose text equals v. The three texts differ, so at most one
     * matches, and no match throws IllegalArgumentException with v as the message.
     */
    public static StubColorFeelPenPolicy fromValue(String v) {
        for (StubColorFeelPenPolicy c: StubColorFeelPenPolicy.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
