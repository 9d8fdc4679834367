package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubBannerOrientation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StubBannerOrientation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Portrait"/>
 *     &lt;enumeration value="Landscape"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StubBannerOrientation")
@XmlEnum
public enum StubBannerOrientation {

    /**
     * Each constant's XML text appears twice, in the annotation and in the constructor argument.
     * Both must change together.
     */
    @XmlEnumValue("Portrait")
    PORTRAIT("Portrait"),
    @XmlEnumValue("Landscape")
    LANDSCAPE("Landscape");
    private final String value;

    StubBannerOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup by XML text: "Landscape" returns LANDSCAPE, while "landscape" or null
     * throws IllegalArgumentException carrying the input.
     */
    public static StubBannerOrientation fromValue(String v) {
        for (StubBannerOrientation c: StubBannerOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
