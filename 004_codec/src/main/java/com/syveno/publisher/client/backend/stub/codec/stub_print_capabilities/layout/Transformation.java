package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für Transformation complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Transformation", propOrder = {
    "mode",
    "scaleFactor"
})
public class Transformation {

    // Elements are written in the order mode, scaleFactor.
    @XmlElement(required = true)
    protected TransformationModeSetting mode;
    // Stored and written whatever mode holds. Nothing here ties scaleFactor to any particular mode
    // value.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic scaleFactor;

    /**
     * Ruft den Wert der mode-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link TransformationModeSetting }
     *     
     */
    public TransformationModeSetting getMode() {
        // Null until set or unmarshalled.
        return mode;
    }

    /**
     * Setzt den Wert der mode-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link TransformationModeSetting }
     *     
     */
    public void setMode(TransformationModeSetting value) {
        // Stores the reference as given. Passing null omits the mode element on marshal.
        this.mode = value;
    }

    /**
     * Ruft den Wert der scaleFactor-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Setzt den Wert der scaleFactor-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setScaleFactor(StubPrintSettingNumberic value) {
        this.scaleFactor = value;
    }

}
