/*
 * Holds four print-content kinds used as values in PrintContentSetting, each tied to the XML text
 * JAXB writes for it.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubPrintContent")
@XmlEnum
public enum StubPrintContent {

    @XmlEnumValue("LineText")
    LINE_TEXT("LineText"),
    @XmlEnumValue("Poster")
    POSTER("Poster"),
    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic");
    private final String value;

    StubPrintContent(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose stored text equals v; for example, "LineText" gives LINE_TEXT.
     * Unmatched input, null included, throws IllegalArgumentException.
     */
    public static StubPrintContent fromValue(String v) {
        for (StubPrintContent c: StubPrintContent.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
