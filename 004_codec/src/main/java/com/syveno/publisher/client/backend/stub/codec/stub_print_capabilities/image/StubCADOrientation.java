package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubCADOrientation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubCADOrientation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Afnor"/>
 *     &lt;enumeration value="Ericsson"/>
 *     &lt;enumeration value="Standard"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubCADOrientation")
@XmlEnum
public enum StubCADOrientation {

    /**
     * Each constant carries the exact XML string. value() returns it, while name() gives the Java
     * name, e.g. AFNOR versus "Afnor".
     */
    @XmlEnumValue("Afnor")
    AFNOR("Afnor"),
    @XmlEnumValue("Ericsson")
    ERICSSON("Ericsson"),
    @XmlEnumValue("Standard")
    STANDARD("Standard");
    private final String value;

    StubCADOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "standard" throws IllegalArgumentException, and so does null,
     * because equals(null) is false.
     */
    public static StubCADOrientation fromValue(String v) {
        for (StubCADOrientation c: StubCADOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
