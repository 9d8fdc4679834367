package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingBoolean;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für Shift complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Shift", propOrder = {
    "enabled",
    "horizontal",
    "vertical"
})
public class Shift {

    // Elements are read and written in the order enabled, horizontal, vertical, as fixed by
    // propOrder.
    @XmlElement(required = true)
    protected StubPrintSettingBoolean enabled;
    // horizontal and vertical share one type, so only the element name separates them. Swapping
    // the setters exchanges the offsets without any error.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic horizontal;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic vertical;

    /**
     * Ruft den Wert der enabled-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public StubPrintSettingBoolean getEnabled() {
        // Null until set. Nothing here makes horizontal or vertical depend on this flag; all three
        // are stored and written independently.
        return enabled;
    }

    /**
     * Setzt den Wert der enabled-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public void setEnabled(StubPrintSettingBoolean value) {
        // Passing null drops the enabled element from output.
        this.enabled = value;
    }

    /**
     * Ruft den Wert der horizontal-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getHorizontal() {
        return horizontal;
    }

    /**
     * Setzt den Wert der horizontal-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setHorizontal(StubPrintSettingNumberic value) {
        this.horizontal = value;
    }

    /**
     * Ruft den Wert der vertical-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getVertical() {
        return vertical;
    }

    /**
     * Setzt den Wert der vertikalen Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setVertical(StubPrintSettingNumberic value) {
        this.vertical = value;
    }

}
