/*
 * Holds nine print-target constants used by RenderingPrintTargetSetting, each paired with the text
 * that JAXB and fromValue accept.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubRenderingPrintTarget")
@XmlEnum
public enum StubRenderingPrintTarget {

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("Poster")
    POSTER("Poster"),
    @XmlEnumValue("CADColor")
    CAD_COLOR("CADColor"),
    @XmlEnumValue("CADMonochrome")
    CAD_MONOCHROME("CADMonochrome"),
    GIS("GIS"),
    @XmlEnumValue("Photo")
    PHOTO("Photo"),
    @XmlEnumValue("OfficeDoc")
    OFFICE_DOC("OfficeDoc"),
    @XmlEnumValue("ColorReproduction")
    COLOR_REPRODUCTION("ColorReproduction"),
    @XmlEnumValue("Custom")
    CUSTOM("Custom");
    private final String value;

    StubRenderingPrintTarget(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by stored text, case-sensitively: "CADColor" gives CAD_COLOR, while unknown text or
     * null throws IllegalArgumentException.
     */
    public static StubRenderingPrintTarget fromValue(String v) {
        for (StubRenderingPrintTarget c: StubRenderingPrintTarget.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
