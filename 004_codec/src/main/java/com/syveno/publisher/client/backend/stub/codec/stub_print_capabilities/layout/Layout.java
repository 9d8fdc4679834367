package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingBoolean;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für Layout complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Layout", propOrder = {
    "imageAlignment",
    "leadingEdge",
    "outputOrientation",
    "shift",
    "mirror",
    "trailingEdge",
    "transformation",
    "margins"
})
public class Layout {

    // Elements are written and expected in the propOrder sequence above, not in field order.
    // Reordering these fields changes nothing on the wire, while editing propOrder does.
    @XmlElement(required = true)
    protected ImageAlignmentSetting imageAlignment;
    // leadingEdge and trailingEdge share one type, so only the element name tells them apart.
    // Swapping the two setters compiles and silently exchanges the values.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic leadingEdge;
    @XmlElement(required = true)
    protected OutputOrientationSetting outputOrientation;
    @XmlElement(required = true)
    protected Shift shift;
    @XmlElement(required = true)
    protected MirrorModeSetting mirror;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic trailingEdge;
    @XmlElement(required = true)
    protected Transformation transformation;
    // Every field here starts null. A null child is omitted on marshal even though the element is
    // marked required, so a partly filled Layout writes a partly filled document.
    @XmlElement(required = true)
    protected StubPrintSettingBoolean margins;

    /**
     * Ruft den Wert der imageAlignment-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link ImageAlignmentSetting }
     *     
     */
    public ImageAlignmentSetting getImageAlignment() {
        // Returns null until the value is set or unmarshalled. Callers walking Layout, Shift and
        // Transformation need a null check at every level.
        return imageAlignment;
    }

    /**
     * Setzt den Wert der imageAlignment-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link ImageAlignmentSetting }
     *     
     */
    public void setImageAlignment(ImageAlignmentSetting value) {
        // Stores the reference as given, so a later change to that object shows up here. Passing
        // null clears the element from output.
        this.imageAlignment = value;
    }

    /**
     * Ruft den Wert der leadingEdge-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getLeadingEdge() {
        return leadingEdge;
    }

    /**
     * Setzt den Wert der leadingEdge-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setLeadingEdge(StubPrintSettingNumberic value) {
        // Stores the reference as given, without any range check against trailingEdge or any other
        // setting.
        this.leadingEdge = value;
    }

    /**
     * Ruft den Wert der outputOrientation-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link OutputOrientationSetting }
     *     
     */
    public OutputOrientationSetting getOutputOrientation() {
        return outputOrientation;
    }

    /**
     * Setzt den Wert der outputOrientation-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link OutputOrientationSetting }
     *     
     */
    public void setOutputOrientation(OutputOrientationSetting value) {
        this.outputOrientation = value;
    }

    /**
     * Ruft den Wert der shift-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link Shift }
     *     
     */
    public Shift getShift() {
        return shift;
    }

    /**
     * Setzt den Wert der shift-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link Shift }
     *     
     */
    public void setShift(Shift value) {
        this.shift = value;
    }

    /**
     * Ruft den Wert der mirror-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link MirrorModeSetting }
     *     
     */
    public MirrorModeSetting getMirror() {
        return mirror;
    }

    /**
     * Setzt den Wert der mirror-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link MirrorModeSetting }
     *     
     */
    public void setMirror(MirrorModeSetting value) {
        this.mirror = value;
    }

    /**
     * Ruft den Wert der trailingEdge-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getTrailingEdge() {
        return trailingEdge;
    }

    /**
     * Setzt den Wert der trailingEdge-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setTrailingEdge(StubPrintSettingNumberic value) {
        this.trailingEdge = value;
    }

    /**
     * Ruft den Wert der transformation-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link Transformation }
     *     
     */
    public Transformation getTransformation() {
        // The nested Transformation holds its own mode and scaleFactor, and this getter hands back
        // that same instance.
        return transformation;
    }

    /**
     * Setzt den Wert der transformation-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link Transformation }
     *     
     */
    public void setTransformation(Transformation value) {
        this.transformation = value;
    }

    /**
     * Ruft den Wert der margins-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public StubPrintSettingBoolean getMargins() {
        return margins;
    }

    /**
     * Setzt den Wert der margins-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public void setMargins(StubPrintSettingBoolean value) {
        this.margins = value;
    }

}
