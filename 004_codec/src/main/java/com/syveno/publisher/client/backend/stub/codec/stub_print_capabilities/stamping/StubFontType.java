/*
 * Enumerates the eight stamp fonts, each paired with the exact text used for it in XML.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubFontType")
@XmlEnum
public enum StubFontType {

    /**
     * Constant names spell the XML text in upper case with underscores between words, but the
     * binding uses the quoted text, not the name.
     */
    @XmlEnumValue("Arial")
    ARIAL("Arial"),
    @XmlEnumValue("ArialWin")
    ARIAL_WIN("ArialWin"),
    @XmlEnumValue("HeiseiKakuGothic")
    HEISEI_KAKU_GOTHIC("HeiseiKakuGothic"),
    @XmlEnumValue("HangulRoundGothic")
    HANGUL_ROUND_GOTHIC("HangulRoundGothic"),
    @XmlEnumValue("SungLight")
    SUNG_LIGHT("SungLight"),
    @XmlEnumValue("MsGothic")
    MS_GOTHIC("MsGothic"),
    @XmlEnumValue("SimSun")
    SIM_SUN("SimSun"),
    @XmlEnumValue("Gulim")
    GULIM("Gulim");
    private final String value;

    StubFontType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear case-sensitive search: fromValue("MsGothic") gives MS_GOTHIC, while "MS_GOTHIC" or
     * null throws IllegalArgumentException.
     */
    public static StubFontType fromValue(String v) {
        for (StubFontType c: StubFontType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
