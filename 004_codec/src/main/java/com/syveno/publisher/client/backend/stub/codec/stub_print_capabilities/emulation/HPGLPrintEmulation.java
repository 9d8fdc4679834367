package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HPGLPrintEmulation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HPGLPrintEmulation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="HPDJ650C"/>
 *     &lt;enumeration value="HPDJ105X"/>
 *     &lt;enumeration value="HPDJ750C"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HPGLPrintEmulation")
@XmlEnum
public enum HPGLPrintEmulation {

    /**
     * Each XmlEnumValue string must equal its constructor argument. XML binding uses the
     * annotation, while fromValue matches the constructor string, so the two must change together.
     */
    @XmlEnumValue("HPDJ650C")
    HPDJ_650_C("HPDJ650C"),
    @XmlEnumValue("HPDJ105X")
    HPDJ_105_X("HPDJ105X"),
    @XmlEnumValue("HPDJ750C")
    HPDJ_750_C("HPDJ750C");
    private final String value;

    HPGLPrintEmulation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HPGLPrintEmulation fromValue(String v) {
        for (HPGLPrintEmulation c: HPGLPrintEmulation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive. Unknown text and null both end here, with the
        // input itself as the message.
        throw new IllegalArgumentException(v);
    }

}
