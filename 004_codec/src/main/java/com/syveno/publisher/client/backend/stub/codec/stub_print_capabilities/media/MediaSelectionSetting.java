package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the media selection choices offered plus the one preselected. Any elements mapped by
 * StubPrintSetting come before these two, because this type extends it. Nothing here checks that
 * defaultValue is in supportedValue or that the list has no duplicates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MediaSelectionSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class MediaSelectionSetting extends StubPrintSetting {

    // Each entry is written as the enum's XML text, so REQUESTED_ROLL appears as RequestedRoll.
    @XmlElement(required = true)
    protected List<StubMediaSelection> supportedValue;
    // This may still be null after unmarshalling without validation, because required affects only
    // the schema.
    @XmlElement(required = true)
    protected StubMediaSelection defaultValue;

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
     * {@link StubMediaSelection }
     * 
     * 
     */
    public List<StubMediaSelection> getSupportedValue() {
        // An absent list reads back empty, never null.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubMediaSelection>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubMediaSelection }
     *     
     */
    public StubMediaSelection getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubMediaSelection }
     *     
     */
    public void setDefaultValue(StubMediaSelection value) {
        this.defaultValue = value;
    }

}
