package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für StubTransformationMode.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="StubTransformationMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OneToOne"/>
 *     &lt;enumeration value="ScaleToFit"/>
 *     &lt;enumeration value="ReduceToFit"/>
 *     &lt;enumeration value="Custom"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "StubTransformationMode")
@XmlEnum
public enum StubTransformationMode {

    /**
     * XmlEnumValue fixes the XML text, and the constructor argument repeats it for value(). Keep
     * the two identical.
     */
    @XmlEnumValue("OneToOne")
    ONE_TO_ONE("OneToOne"),
    @XmlEnumValue("ScaleToFit")
    SCALE_TO_FIT("ScaleToFit"),
    @XmlEnumValue("ReduceToFit")
    REDUCE_TO_FIT("ReduceToFit"),
    @XmlEnumValue("Custom")
    CUSTOM("Custom");
    private final String value;

    StubTransformationMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup. fromValue("ScaleToFit") returns SCALE_TO_FIT, while unknown
     * text or null throws IllegalArgumentException.
     */
    public static StubTransformationMode fromValue(String v) {
        for (StubTransformationMode c: StubTransformationMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
