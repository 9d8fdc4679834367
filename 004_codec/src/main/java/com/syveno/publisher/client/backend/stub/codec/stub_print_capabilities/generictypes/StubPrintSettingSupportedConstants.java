package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubPrintSettingSupportedConstants complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StubPrintSettingSupportedConstants">
 *   &lt;complexContent>
 *     &lt;extension base="{com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/GenericTypes}StubPrintSetting">
 *       &lt;sequence>
 *         &lt;element name="constant" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubPrintSettingSupportedConstants", propOrder = {
    "constant"
})
public class StubPrintSettingSupportedConstants
    extends StubPrintSetting
{

    // With no XmlElement annotation, the element name defaults to the field name, so each entry
    // marshals as its own constant element, in list order.
    protected List<String> constant;

    /**
     * Gets the value of the constant property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constant property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstant().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getConstant() {
        // The list is created on first access, so a fresh object or a document with no constant
        // elements gives an empty list, never null.
        if (constant == null) {
            constant = new ArrayList<String>();
        }
        return this.constant;
    }

}
