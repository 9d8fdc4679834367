/*
 * Describes a text stamp as nine XML elements in a fixed order: mode, the text itself, font, size,
 * style, color, position, angle and shift. It ties the package together: the enumerated choices
 * come from the Setting types, the numeric ones from StubPrintSettingNumberic, and color and shift
 * are composite types with numeric parts. JAXB fills the fields directly through field access, and
 * each setter only assigns its argument.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled element order; a new field must be added both as a field and to
 * propOrder, or JAXB rejects the class when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stamping", propOrder = {
    "mode",
    "text",
    "font",
    "fontSize",
    "fontStyle",
    "fontColor",
    "position",
    "angle",
    "shift"
})
public class Stamping {

    @XmlElement(required = true)
    protected StampModeSetting mode;
    // Unlike the other elements, text is a plain String rather than a setting with supported
    // values and a default.
    @XmlElement(required = true)
    protected String text;
    @XmlElement(required = true)
    protected FontTypeSetting font;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic fontSize;
    @XmlElement(required = true)
    protected FontStyleTypeSetting fontStyle;
    @XmlElement(required = true)
    protected FontColorType fontColor;
    @XmlElement(required = true)
    protected StampPositionTypeSetting position;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic angle;
    @XmlElement(required = true)
    protected StampShiftType shift;

    // Every getter returns the field as stored, which is null on a new instance because nothing is
    // initialized.
    public StampModeSetting getMode() {
        return mode;
    }

    public void setMode(StampModeSetting value) {
        this.mode = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public FontTypeSetting getFont() {
        return font;
    }

    public void setFont(FontTypeSetting value) {
        this.font = value;
    }

    public StubPrintSettingNumberic getFontSize() {
        return fontSize;
    }

    public void setFontSize(StubPrintSettingNumberic value) {
        this.fontSize = value;
    }

    public FontStyleTypeSetting getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyleTypeSetting value) {
        this.fontStyle = value;
    }

    public FontColorType getFontColor() {
        return fontColor;
    }

    public void setFontColor(FontColorType value) {
        this.fontColor = value;
    }

    public StampPositionTypeSetting getPosition() {
        return position;
    }

    public void setPosition(StampPositionTypeSetting value) {
        this.position = value;
    }

    public StubPrintSettingNumberic getAngle() {
        return angle;
    }

    public void setAngle(StubPrintSettingNumberic value) {
        this.angle = value;
    }

    public StampShiftType getShift() {
        return shift;
    }

    public void setShift(StampShiftType value) {
        this.shift = value;
    }

}
