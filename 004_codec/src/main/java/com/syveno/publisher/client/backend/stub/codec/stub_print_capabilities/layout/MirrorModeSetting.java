package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für MirrorModeSetting complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MirrorModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class MirrorModeSetting
    extends StubPrintSetting
{

    // Field access means JAXB fills this field directly. It may stay null when the XML carries no
    // supportedValue element.
    @XmlElement(required = true)
    protected List<StubMirrorMode> supportedValue;
    @XmlElement(required = true)
    protected StubMirrorMode defaultValue;

    /**
     * Gets the value of the supportedValue property.
     *
     * <p>Dieses Accessor-Methode gibt ein aktives Wertlistenobjekt zurück. Wenn die Eigenschaft von Aufrufern bearbeitet wird, sind alle Änderungen auch im tatsächlichen Objekt.
     * Dies liegt daran, dass die getter-Methode ein "Live"-Listenobjekt erzeugt. Im Folgenden wird das Hinzufügen eines neuen Elements demonstriert.
     *
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     *
     * <p>Dieses Objekt muss nicht vorbereitet werden.
     * Diese Methode erstellt ein <CODE>List</CODE> der <CODE>StubMirrorMode</CODE>
     *
     * @return
     *     Aktive Wertliste. <CODE>{@link StubMirrorMode }</CODE>
     */
    public List<StubMirrorMode> getSupportedValue() {
        // Created on first access, so callers never receive null. There is no setter; the returned
        // list is the object's own storage.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubMirrorMode>();
        }
        return this.supportedValue;
    }

    /**
     * Ruft den Wert der defaultValue-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubMirrorMode }
     *     
     */
    public StubMirrorMode getDefaultValue() {
        // Null when unset. Nothing enforces that the default is one of the supported modes.
        return defaultValue;
    }

    /**
     * Setzt den Wert der defaultValue-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubMirrorMode }
     *     
     */
    public void setDefaultValue(StubMirrorMode value) {
        this.defaultValue = value;
    }

}
