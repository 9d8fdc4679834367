package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubPrintSettingBoolean complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StubPrintSettingBoolean">
 *   &lt;complexContent>
 *     &lt;extension base="{com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/GenericTypes}StubPrintSetting">
 *       &lt;sequence>
 *         &lt;element name="supportedValue" type="{http://www.w3.org/2001/XMLSchema}boolean" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="defaultNumber" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubPrintSettingBoolean", propOrder = {
    "supportedValue",
    "defaultNumber"
})
public class StubPrintSettingBoolean
    extends StubPrintSetting
{

    // The type attribute tells JAXB the item class of the list, so each supportedValue element
    // binds to one Boolean entry, in document order.
    @XmlElement(type = Boolean.class)
    protected List<Boolean> supportedValue;
    // This is a primitive field, so if the element is absent on unmarshal it stays false rather
    // than null. It is always written when marshalling.
    protected boolean defaultNumber;

    /**
     * Gets the value of the supportedValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Boolean }
     * 
     * 
     */
    public List<Boolean> getSupportedValue() {
        // Lazy creation means a fresh object and a document with no supportedValue elements both
        // yield an empty list, never null. An empty list marshals to no elements.
        if (supportedValue == null) {
            supportedValue = new ArrayList<Boolean>();
        }
        // The live list is returned, so callers change the object's content directly.
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultNumber property.
     * 
     */
    public boolean isDefaultNumber() {
        return defaultNumber;
    }

    /**
     * Sets the value of the defaultNumber property.
     * 
     */
    public void setDefaultNumber(boolean value) {
        this.defaultNumber = value;
    }

}
