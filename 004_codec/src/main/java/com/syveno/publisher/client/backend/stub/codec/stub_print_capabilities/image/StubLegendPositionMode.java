package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubLegendPositionMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubLegendPositionMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Automatic"/>
 *     &lt;enumeration value="CadStandard"/>
 *     &lt;enumeration value="Manual"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubLegendPositionMode")
@XmlEnum
public enum StubLegendPositionMode {

    /**
     * CAD_STANDARD maps to "CadStandard". NONE here is a separate constant from
     * StubExtraRotation.NONE, though both use the string "None".
     */
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("CadStandard")
    CAD_STANDARD("CadStandard"),
    @XmlEnumValue("Manual")
    MANUAL("Manual"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    StubLegendPositionMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive match over the four strings. Null or any other text throws
     * IllegalArgumentException.
     */
    public static StubLegendPositionMode fromValue(String v) {
        for (StubLegendPositionMode c: StubLegendPositionMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
