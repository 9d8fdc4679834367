/*
 * Two pen-zero handling modes, serialised as "EndOfPlot" and "SelectPenZero" through
 * @XmlEnumValue, since those strings differ from the constant names.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HPGLPenZeroMode")
@XmlEnum
public enum HPGLPenZeroMode {

    @XmlEnumValue("EndOfPlot")
    END_OF_PLOT("EndOfPlot"),
    @XmlEnumValue("SelectPenZero")
    SELECT_PEN_ZERO("SelectPenZero");
    private final String value;

    HPGLPenZeroMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan: "SelectPenZero" returns SELECT_PEN_ZERO. Any other spelling, or null,
     * throws IllegalArgumentException carrying the given string.
     */
    public static HPGLPenZeroMode fromValue(String v) {
        for (HPGLPenZeroMode c: HPGLPenZeroMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
