package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CutSheetOrientationSetting complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CutSheetOrientationSetting", propOrder = {
    "supportedValue",
    "defaultValue"
})
public class CutSheetOrientationSetting
    extends StubPrintSetting
{

    // Holds the cut sheet orientations on offer plus a default. The default is not checked against
    // the list, so it may name an orientation the list lacks.
    @XmlElement(required = true)
    protected List<StubCutSheetOrientation> supportedValue;
    @XmlElement(required = true)
    protected StubCutSheetOrientation defaultValue;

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
     * {@link StubCutSheetOrientation }
     * 
     * 
     */
    public List<StubCutSheetOrientation> getSupportedValue() {
        // The field is null until the first call or until JAXB has read an element. From then on
        // the same list is returned, so additions made by callers are kept.
        if (supportedValue == null) {
            supportedValue = new ArrayList<StubCutSheetOrientation>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StubCutSheetOrientation }
     *     
     */
    public StubCutSheetOrientation getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubCutSheetOrientation }
     *     
     */
    public void setDefaultValue(StubCutSheetOrientation value) {
        // Stores the reference as given. Null is allowed and leaves no default.
        this.defaultValue = value;
    }

}
