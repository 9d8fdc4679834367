package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubPrintSettingNumberic complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StubPrintSettingNumberic">
 *   &lt;complexContent>
 *     &lt;extension base="{com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/GenericTypes}StubPrintSetting">
 *       &lt;sequence>
 *         &lt;element name="minNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="maxNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="defaultNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubPrintSettingNumberic", propOrder = {
    "minNumber",
    "maxNumber",
    "defaultNumber"
})
public class StubPrintSettingNumberic
    extends StubPrintSetting
{

    // Primitive fields read as 0 when their element is absent. Nothing here checks that minNumber
    // <= defaultNumber <= maxNumber, and the setters accept any int.
    protected int minNumber;
    // The XML element order comes from propOrder, not from the field order. Renaming a field
    // without updating propOrder makes JAXBContext creation fail.
    protected int maxNumber;
    protected int defaultNumber;

    /**
     * Gets the value of the minNumber property.
     * 
     */
    public int getMinNumber() {
        return minNumber;
    }

    /**
     * Sets the value of the minNumber property.
     * 
     */
    public void setMinNumber(int value) {
        this.minNumber = value;
    }

    /**
     * Gets the value of the maxNumber property.
     * 
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * Sets the value of the maxNumber property.
     * 
     */
    public void setMaxNumber(int value) {
        this.maxNumber = value;
    }

    /**
     * Gets the value of the defaultNumber property.
     * 
     */
    public int getDefaultNumber() {
        return defaultNumber;
    }

    /**
     * Sets the value of the defaultNumber property.
     * 
     */
    public void setDefaultNumber(int value) {
        this.defaultNumber = value;
    }

}
