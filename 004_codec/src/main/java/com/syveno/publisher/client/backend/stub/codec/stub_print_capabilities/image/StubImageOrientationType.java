package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubImageOrientationType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubImageOrientationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CadOrientation"/>
 *     &lt;enumeration value="Portrait"/>
 *     &lt;enumeration value="Landscape"/>
 *     &lt;enumeration value="AsInFile"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "StubImageOrientationType")
@XmlEnum
public enum StubImageOrientationType {

    /**
     * CAD_ORIENTATION maps to "CadOrientation" and AS_IN_FILE to "AsInFile". Always use value()
     * for the XML text, since name() gives the underscore form.
     */
    @XmlEnumValue("CadOrientation")
    CAD_ORIENTATION("CadOrientation"),
    @XmlEnumValue("Portrait")
    PORTRAIT("Portrait"),
    @XmlEnumValue("Landscape")
    LANDSCAPE("Landscape"),
    @XmlEnumValue("AsInFile")
    AS_IN_FILE("AsInFile");
    private final String value;

    StubImageOrientationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over four constants. An unknown string, a different case such as "portrait", or
     * null ends in IllegalArgumentException.
     */
    public static StubImageOrientationType fromValue(String v) {
        for (StubImageOrientationType c: StubImageOrientationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
