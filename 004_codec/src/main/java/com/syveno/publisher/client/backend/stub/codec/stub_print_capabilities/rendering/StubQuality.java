/*
 * Lists fifteen print-quality levels used by PrintQualitySetting. Each is bound to its exact XML
 * text through @XmlEnumValue, and the same text is stored again in value for manual conversion.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubQuality")
@XmlEnum
public enum StubQuality {

    @XmlEnumValue("Draft")
    DRAFT("Draft"),
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("High")
    HIGH("High"),
    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("DraftPlus")
    DRAFT_PLUS("DraftPlus"),
    @XmlEnumValue("NormalPlus")
    NORMAL_PLUS("NormalPlus"),
    @XmlEnumValue("HighMinus")
    HIGH_MINUS("HighMinus"),
    @XmlEnumValue("NormalFineDetails")
    NORMAL_FINE_DETAILS("NormalFineDetails"),
    @XmlEnumValue("EnhancedFineDetails")
    ENHANCED_FINE_DETAILS("EnhancedFineDetails"),
    @XmlEnumValue("NormalUniformAreas")
    NORMAL_UNIFORM_AREAS("NormalUniformAreas"),
    @XmlEnumValue("EnhancedUniformAreas")
    ENHANCED_UNIFORM_AREAS("EnhancedUniformAreas"),
    @XmlEnumValue("HighSpeed")
    HIGH_SPEED("HighSpeed"),
    @XmlEnumValue("Enhanced")
    ENHANCED("Enhanced"),
    @XmlEnumValue("EnhancedMinus")
    ENHANCED_MINUS("EnhancedMinus"),
    @XmlEnumValue("HighPlus")
    HIGH_PLUS("HighPlus");
    private final String value;

    StubQuality(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs an exact whole-string match, so prefixes do not resolve: "Enhanced" returns ENHANCED
     * even though "EnhancedMinus" and "EnhancedFineDetails" start with it, and "enhanced" throws
     * IllegalArgumentException. The scan costs up to fifteen comparisons.
     */
    public static StubQuality fromValue(String v) {
        for (StubQuality c: StubQuality.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
