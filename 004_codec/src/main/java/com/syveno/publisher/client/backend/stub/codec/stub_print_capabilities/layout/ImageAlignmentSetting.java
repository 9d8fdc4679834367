package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für ImageAlignmentSetting complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageAlignmentSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class ImageAlignmentSetting
    extends StubPrintSetting
{

    // Field access means JAXB reads and writes this field directly, not through the getter. The
    // list may therefore stay null after unmarshalling when no supportedValue element is present.
    @XmlElement(required = true)
    protected List<StubImageAlignment> supportedValue;
    @XmlElement(required = true)
    protected StubImageAlignment defaultValue;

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
     * Diese Methode erstellt ein <CODE>List</CODE> des <CODE>StubImageAlignment</CODE>
     *
     * @return
     *     Aktive Wertliste. <CODE>{@link StubImageAlignment }</CODE>
     */
    public List<StubImageAlignment> getSupportedValue() {
        // The list is created on first access, so this getter never returns null. There is no
        // setter: callers fill the returned list in place, and those changes are the object's own
        // state.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubImageAlignment>();
        }
        return this.supportedValue;
    }

    /**
     * Ruft den Wert der defaultValue-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubImageAlignment }
     *     
     */
    public StubImageAlignment getDefaultValue() {
        // Null when not set or absent from the XML. Nothing here checks that this value appears in
        // the supported list.
        return defaultValue;
    }

    /**
     * Setzt den Wert der defaultValue-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubImageAlignment }
     *     
     */
    public void setDefaultValue(StubImageAlignment value) {
        this.defaultValue = value;
    }

}
