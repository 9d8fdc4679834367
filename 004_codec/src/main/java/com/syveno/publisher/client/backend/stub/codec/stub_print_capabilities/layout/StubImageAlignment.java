package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für StubImageAlignment.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="StubImageAlignment">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TopLeftOfImage"/>
 *     &lt;enumeration value="TopOfImage"/>
 *     &lt;enumeration value="TopRightOfImage"/>
 *     &lt;enumeration value="LeftOfImage"/>
 *     &lt;enumeration value="CenterOfImage"/>
 *     &lt;enumeration value="RightOfImage"/>
 *     &lt;enumeration value="BottomLeftOfImage"/>
 *     &lt;enumeration value="BottomOfImage"/>
 *     &lt;enumeration value="BottomRightOfImage"/>
 *     &lt;enumeration value="AlongTopOfImage"/>
 *     &lt;enumeration value="AlongVerticalCenterOfImage"/>
 *     &lt;enumeration value="AlongBottomOfImage"/>
 *     &lt;enumeration value="AlongLeftOfImage"/>
 *     &lt;enumeration value="AlongHorizontalCenterOfImage"/>
 *     &lt;enumeration value="AlongRightOfImage"/>
 *     &lt;enumeration value="Automatic"/>
 *     &lt;enumeration value="Off"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "StubImageAlignment")
@XmlEnum
public enum StubImageAlignment {

    /**
     * The string in XmlEnumValue is the wire form, and the same text is passed to the constructor
     * for value(). Renaming a constant leaves the XML unchanged; editing either string breaks
     * agreement between the two.
     */
    @XmlEnumValue("TopLeftOfImage")
    TOP_LEFT_OF_IMAGE("TopLeftOfImage"),
    @XmlEnumValue("TopOfImage")
    TOP_OF_IMAGE("TopOfImage"),
    @XmlEnumValue("TopRightOfImage")
    TOP_RIGHT_OF_IMAGE("TopRightOfImage"),
    @XmlEnumValue("LeftOfImage")
    LEFT_OF_IMAGE("LeftOfImage"),
    @XmlEnumValue("CenterOfImage")
    CENTER_OF_IMAGE("CenterOfImage"),
    @XmlEnumValue("RightOfImage")
    RIGHT_OF_IMAGE("RightOfImage"),
    @XmlEnumValue("BottomLeftOfImage")
    BOTTOM_LEFT_OF_IMAGE("BottomLeftOfImage"),
    @XmlEnumValue("BottomOfImage")
    BOTTOM_OF_IMAGE("BottomOfImage"),
    @XmlEnumValue("BottomRightOfImage")
    BOTTOM_RIGHT_OF_IMAGE("BottomRightOfImage"),
    @XmlEnumValue("AlongTopOfImage")
    ALONG_TOP_OF_IMAGE("AlongTopOfImage"),
    @XmlEnumValue("AlongVerticalCenterOfImage")
    ALONG_VERTICAL_CENTER_OF_IMAGE("AlongVerticalCenterOfImage"),
    @XmlEnumValue("AlongBottomOfImage")
    ALONG_BOTTOM_OF_IMAGE("AlongBottomOfImage"),
    @XmlEnumValue("AlongLeftOfImage")
    ALONG_LEFT_OF_IMAGE("AlongLeftOfImage"),
    @XmlEnumValue("AlongHorizontalCenterOfImage")
    ALONG_HORIZONTAL_CENTER_OF_IMAGE("AlongHorizontalCenterOfImage"),
    @XmlEnumValue("AlongRightOfImage")
    ALONG_RIGHT_OF_IMAGE("AlongRightOfImage"),
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("Off")
    OFF("Off");
    /**
     * Holds the exact XML text, for example "TopOfImage" for TOP_OF_IMAGE.
     */
    private final String value;

    StubImageAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan over all seventeen constants. fromValue("CenterOfImage") returns
     * CENTER_OF_IMAGE, while "centerofimage" or any unknown text throws IllegalArgumentException
     * carrying that text. A null argument matches nothing and also throws, with a null message.
     */
    public static StubImageAlignment fromValue(String v) {
        for (StubImageAlignment c: StubImageAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
