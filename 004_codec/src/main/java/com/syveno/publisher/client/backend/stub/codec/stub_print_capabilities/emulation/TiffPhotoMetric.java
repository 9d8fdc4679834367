package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TiffPhotoMetric.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TiffPhotoMetric">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CCITTWhiteZero"/>
 *     &lt;enumeration value="WhiteZero"/>
 *     &lt;enumeration value="InFile"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TiffPhotoMetric")
@XmlEnum
public enum TiffPhotoMetric {

    /**
     * The annotation string is what appears in XML, and fromValue matches the constructor string.
     * Both must stay identical for values to round-trip.
     */
    @XmlEnumValue("CCITTWhiteZero")
    CCITT_WHITE_ZERO("CCITTWhiteZero"),
    @XmlEnumValue("WhiteZero")
    WHITE_ZERO("WhiteZero"),
    @XmlEnumValue("InFile")
    IN_FILE("InFile");
    private final String value;

    TiffPhotoMetric(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TiffPhotoMetric fromValue(String v) {
        for (TiffPhotoMetric c: TiffPhotoMetric.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The lookup is exact and case-sensitive. Unknown text and null both reach this throw,
        // with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
