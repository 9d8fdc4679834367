package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für OutputOrientationSetting complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputOrientationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class OutputOrientationSetting
    extends StubPrintSetting
{

    // Field access means JAXB writes this field directly, bypassing the lazy getter. It may
    // therefore be null after unmarshalling.
    @XmlElement(required = true)
    protected List<StubOutputOrientation> supportedValue;
    @XmlElement(required = true)
    protected StubOutputOrientation defaultValue;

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
     * Diese Methode erstellt ein <CODE>List</CODE> der <CODE>StubOutputOrientation</CODE>
     *
     * @return
     *     Aktive Wertliste. <CODE>{@link StubOutputOrientation }</CODE>
     */
    public List<StubOutputOrientation> getSupportedValue() {
        // Lazily created, so the getter never returns null. With no setter, callers add to or
        // clear the returned list in place.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubOutputOrientation>();
        }
        return this.supportedValue;
    }

    /**
     * Ruft den Wert der defaultValue-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubOutputOrientation }
     *     
     */
    public StubOutputOrientation getDefaultValue() {
        // Null when unset or absent. Nothing checks it against the supported list.
        return defaultValue;
    }

    /**
     * Setzt den Wert der defaultValue-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubOutputOrientation }
     *     
     */
    public void setDefaultValue(StubOutputOrientation value) {
        this.defaultValue = value;
    }

}
