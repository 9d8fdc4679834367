package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ink resource definition for a impressionable status description
 *             structure.
 *             
 *             <p>Java class for InkConfiguration complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InkConfiguration", propOrder = {
    "ink"
})
public class InkConfiguration {

    // There is no XmlElement here, so the list may be absent or empty in a valid document.
    protected List<InkType> ink;

    /**
     * Gets the value of the ink property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ink property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InkType }
     * 
     * 
     */
    public List<InkType> getInk() {
        // Created on first access so callers can add entries without a null check.
        if (ink == null) {
            ink = new ArrayList<InkType>();
        }
        return this.ink;
    }

}
