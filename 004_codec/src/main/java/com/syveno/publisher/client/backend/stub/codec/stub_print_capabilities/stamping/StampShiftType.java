/*
 * Describes a stamp offset as two numeric settings, horizontal then vertical, in that element
 * order; Stamping holds it as shift.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StampShiftType", propOrder = {
    "horizontal",
    "vertical"
})
public class StampShiftType {

    // Both elements are StubPrintSettingNumberic, the same type Stamping uses for fontSize and
    // angle.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic horizontal;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic vertical;

    public StubPrintSettingNumberic getHorizontal() {
        return horizontal;
    }

    // Setters store the reference without checks, so null is accepted and is what the getter then
    // returns.
    public void setHorizontal(StubPrintSettingNumberic value) {
        this.horizontal = value;
    }

    public StubPrintSettingNumberic getVertical() {
        return vertical;
    }

    public void setVertical(StubPrintSettingNumberic value) {
        this.vertical = value;
    }

}
