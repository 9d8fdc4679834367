/*
 * Maps each media-selection choice to the exact text JAXB reads and writes in XML, so XML values
 * round-trip through these enum constants. MediaSelectionSetting holds a list of them as supported
 * values plus one default.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StubMediaSelection")
@XmlEnum
public enum StubMediaSelection {

    @XmlEnumValue("RequestedDeviceDefault")
    REQUESTED_DEVICE_DEFAULT("RequestedDeviceDefault"),
    @XmlEnumValue("RequestedRoll")
    REQUESTED_ROLL("RequestedRoll"),
    @XmlEnumValue("RequestedRollSize")
    REQUESTED_ROLL_SIZE("RequestedRollSize"),
    @XmlEnumValue("RequestedRollFeederNumber")
    REQUESTED_ROLL_FEEDER_NUMBER("RequestedRollFeederNumber"),
    @XmlEnumValue("RequestedSheet")
    REQUESTED_SHEET("RequestedSheet"),
    @XmlEnumValue("RequestedSheetSize")
    REQUESTED_SHEET_SIZE("RequestedSheetSize"),
    @XmlEnumValue("RequestedSheetFeederNumber")
    REQUESTED_SHEET_FEEDER_NUMBER("RequestedSheetFeederNumber");

    private final String value;

    StubMediaSelection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a constant by scanning values() with a case-sensitive match. For example,
     * "RequestedRoll" gives REQUESTED_ROLL, while "requestedroll", an unknown text or null throws
     * IllegalArgumentException.
     */
    public static StubMediaSelection fromValue(String v) {
        for (StubMediaSelection c : StubMediaSelection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
