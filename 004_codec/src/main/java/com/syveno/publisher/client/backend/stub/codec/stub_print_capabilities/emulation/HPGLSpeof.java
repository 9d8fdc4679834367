package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HPGLSpeof.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HPGLSpeof">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EndOfPage"/>
 *     &lt;enumeration value="SelectPen"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HPGLSpeof")
@XmlEnum
public enum HPGLSpeof {

    /**
     * The annotation string controls the XML text, while fromValue compares against the
     * constructor string. Renaming one without the other breaks the round trip.
     */
    @XmlEnumValue("EndOfPage")
    END_OF_PAGE("EndOfPage"),
    @XmlEnumValue("SelectPen")
    SELECT_PEN("SelectPen");
    private final String value;

    HPGLSpeof(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HPGLSpeof fromValue(String v) {
        for (HPGLSpeof c: HPGLSpeof.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched input, including null and text that differs only in case.
        throw new IllegalArgumentException(v);
    }

}
