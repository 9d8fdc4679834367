package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CutMethodSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CutMethodSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class CutMethodSetting
    extends StubPrintSetting
{

    // Pairs the cut methods on offer with the one used by default. Nothing here checks that
    // defaultValue is one of the supportedValue entries.
    @XmlElement(required = true)
    protected List<StubCutMethod> supportedValue;
    @XmlElement(required = true)
    protected StubCutMethod defaultValue;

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
     * {@link StubCutMethod }
     * 
     * 
     */
    public List<StubCutMethod> getSupportedValue() {
        // With field access JAXB fills this field directly, so it stays null when no element was
        // read. Creating the list here means callers never get null and can add to it.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubCutMethod>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubCutMethod }
     *     
     */
    public StubCutMethod getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubCutMethod }
     *     
     */
    public void setDefaultValue(StubCutMethod value) {
        // Accepts null, which clears the default.
        this.defaultValue = value;
    }

}
