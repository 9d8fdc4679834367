package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Diese Java-Klasse für TransformationModeSetting complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformationModeSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class TransformationModeSetting
    extends StubPrintSetting
{

    // Field access lets JAXB fill this field directly. It stays null when the XML has no
    // supportedValue element, until the getter is called.
    @XmlElement(required = true)
    protected List<StubTransformationMode> supportedValue;
    @XmlElement(required = true)
    protected StubTransformationMode defaultValue;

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
     * Diese Methode erstellt ein <CODE>List</CODE> der <CODE>StubTransformationMode</CODE>
     *
     * @return
     *     Aktive Wertliste. <CODE>{@link StubTransformationMode }</CODE>
     */
    public List<StubTransformationMode> getSupportedValue() {
        // Created on first access, so the getter never returns null. With no setter, changes go
        // through the returned list.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubTransformationMode>();
        }
        return this.supportedValue;
    }

    /**
     * Ruft den Wert der defaultValue-Eigenschaft ab.
     *
     *
     * @return
     *     mögliches Objekt ist
     *     {@link StubTransformationMode }
     *     
     */
    public StubTransformationMode getDefaultValue() {
        // Null when unset. Nothing checks that it appears in the supported list.
        return defaultValue;
    }

    /**
     * Setzt den Wert der defaultValue-Eigenschaft.
     *
     * @param value
     *     zulässiges Objekt ist
     *     {@link StubTransformationMode }
     *     
     */
    public void setDefaultValue(StubTransformationMode value) {
        this.defaultValue = value;
    }

}
