package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubPrintSettingConstraint complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StubPrintSettingConstraint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="constraintName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="constraintValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubPrintSettingConstraint", propOrder = {
    "constraintName",
    "constraintValue"
})
public class StubPrintSettingConstraint {

    // required only marks the element as mandatory in a generated schema. Without schema
    // validation JAXB does not enforce it, and a null value is simply omitted when marshalling.
    @XmlElement(required = true)
    protected String constraintName;
    // The same applies here: a null constraintValue produces no element, even though the schema
    // requires one.
    @XmlElement(required = true)
    protected String constraintValue;

    /**
     * Gets the value of the constraintName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConstraintName() {
        return constraintName;
    }

    /**
     * Sets the value of the constraintName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConstraintName(String value) {
        this.constraintName = value;
    }

    /**
     * Gets the value of the constraintValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConstraintValue() {
        return constraintValue;
    }

    /**
     * Sets the value of the constraintValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConstraintValue(String value) {
        this.constraintValue = value;
    }

}
