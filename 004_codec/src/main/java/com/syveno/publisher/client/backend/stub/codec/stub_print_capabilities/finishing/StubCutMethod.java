/*
 * Maps the two XML strings CutToImageSize and CutToStandardSize to enum constants and back:
 * value() gives the string to write out, and fromValue turns a string that was read in back into
 * its constant.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubCutMethod.
 * 
 */
@XmlType(name = "StubCutMethod")
@XmlEnum
public enum StubCutMethod {

    @XmlEnumValue("CutToImageSize")
    CUT_TO_IMAGE_SIZE("CutToImageSize"),
    @XmlEnumValue("CutToStandardSize")
    CUT_TO_STANDARD_SIZE("CutToStandardSize");
    private final String value;

    StubCutMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StubCutMethod fromValue(String v) {
        for (StubCutMethod c: StubCutMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so null or a string such as "cutToImageSize" falls
        // through the loop and is rejected here.
        throw new IllegalArgumentException(v);
    }

}
