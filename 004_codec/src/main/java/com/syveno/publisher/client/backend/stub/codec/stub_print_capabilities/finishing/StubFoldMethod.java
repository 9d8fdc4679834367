package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldMethod.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubFoldMethod">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DIN"/>
 *     &lt;enumeration value="Ericsson"/>
 *     &lt;enumeration value="AFNOR"/>
 *     &lt;enumeration value="Compact"/>
 *     &lt;enumeration value="BackPanelCovered"/>
 *     &lt;enumeration value="WithBindingStrip"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StubFoldMethod")
@XmlEnum
public enum StubFoldMethod {
    DIN("DIN"),
    @XmlEnumValue("Ericsson")
    ERICSSON("Ericsson"),
    AFNOR("AFNOR"),
    @XmlEnumValue("Compact")
    COMPACT("Compact"),
    @XmlEnumValue("BackPanelCovered")
    BACK_PANEL_COVERED("BackPanelCovered"),
    @XmlEnumValue("WithBindingStrip")
    WITH_BINDING_STRIP("WithBindingStrip");
    private final String value;

    StubFoldMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unknown, differently cased or null input throws IllegalArgumentException; "Din" does not
     * match DIN.
     */
    public static StubFoldMethod fromValue(String v) {
        for (StubFoldMethod c : StubFoldMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
