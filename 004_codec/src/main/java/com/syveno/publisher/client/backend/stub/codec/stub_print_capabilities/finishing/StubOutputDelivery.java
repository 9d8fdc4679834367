/*
 * Binds the seven output-delivery strings of the XML schema to enum constants. JAXB uses the
 * @XmlEnumValue names when marshalling, while value() and fromValue() give Java callers the same
 * mapping.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubOutputDelivery")
@XmlEnum
public enum StubOutputDelivery {

    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("IntegratedReceivingTray")
    INTEGRATED_RECEIVING_TRAY("IntegratedReceivingTray"),
    @XmlEnumValue("HorizontalReceivingTray")
    HORIZONTAL_RECEIVING_TRAY("HorizontalReceivingTray"),
    @XmlEnumValue("CopyDeliveryTray")
    COPY_DELIVERY_TRAY("CopyDeliveryTray"),
    @XmlEnumValue("FoldedDelivery")
    FOLDED_DELIVERY("FoldedDelivery"),
    @XmlEnumValue("HighVolumeStacker")
    HIGH_VOLUME_STACKER("HighVolumeStacker"),
    @XmlEnumValue("External")
    EXTERNAL("External");
    private final String value;

    StubOutputDelivery(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose string equals v exactly; an unknown, differently cased or
     * null string throws IllegalArgumentException with v as its message.
     */
    public static StubOutputDelivery fromValue(String v) {
        for (StubOutputDelivery c : StubOutputDelivery.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
