/*
 * Holds four color-feel kinds with their XML names. JAXB uses the annotations, while value and
 * fromValue use the stored strings, which match them.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubColorFeelType")
@XmlEnum
public enum StubColorFeelType {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Device")
    DEVICE("Device"),
    @XmlEnumValue("Predefined")
    PREDEFINED("Predefined"),
    @XmlEnumValue("Enhanced")
    ENHANCED("Enhanced");
    private final String value;

    StubColorFeelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans in declaration order, so "Predefined" is found on the third check. Text that is not
     * one of the four names, null included, raises IllegalArgumentException.
     */
    public static StubColorFeelType fromValue(String v) {
        for (StubColorFeelType c: StubColorFeelType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
