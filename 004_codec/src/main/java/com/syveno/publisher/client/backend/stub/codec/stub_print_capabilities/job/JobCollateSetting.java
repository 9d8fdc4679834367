package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both fields are bound directly, supported list first and then the default. Any field rename must
 * be mirrored in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobCollateSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class JobCollateSetting
    extends StubPrintSetting
{

    @XmlElement(required = true)
    protected List<StubJobCollate> supportedValue;
    // defaultValue is stored as given, including null. Membership in supportedValue is not checked
    // here.
    @XmlElement(required = true)
    protected StubJobCollate defaultValue;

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
     * {@link StubJobCollate }
     * 
     * 
     */
    public List<StubJobCollate> getSupportedValue() {
        // The list is created on demand, so callers always get a live, non-null list. A document
        // without the element yields an empty list here.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubJobCollate>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubJobCollate }
     *     
     */
    public StubJobCollate getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubJobCollate }
     *     
     */
    public void setDefaultValue(StubJobCollate value) {
        this.defaultValue = value;
    }

}
