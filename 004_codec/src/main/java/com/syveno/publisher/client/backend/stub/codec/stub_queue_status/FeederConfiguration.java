package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document type for holding feeder resource contents like tray, roll.
 *             
 *             <p>Java class for FeederConfiguration complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeederConfiguration", propOrder = {
    "roll",
    "tray"
})
public class FeederConfiguration {

    // Rolls are always written before trays, as propOrder fixes. Required only marks the schema,
    // so a document with no roll still unmarshals.
    @XmlElement(required = true)
    protected List<RollType> roll;
    // Each entry becomes its own tray element, named after the field because no name is given.
    @XmlElement(required = true)
    protected List<CutSheetType> tray;

    /**
     * Gets the value of the roll property.
     * Roll resources available.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roll property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoll().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RollType }
     * 
     * 
     */
    public List<RollType> getRoll() {
        // Created on first access so callers never receive null. An absent list and an empty one
        // both marshal to no roll elements.
        if (roll == null) {
            roll = new ArrayList<RollType>();
        }
        return this.roll;
    }

    /**
     * Gets the value of the tray property.
     * Tray sheet resources available.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CutSheetType }
     * 
     * 
     */
    public List<CutSheetType> getTray() {
        // Same lazy creation as getRoll. Adding to the returned list changes what is marshalled.
        if (tray == null) {
            tray = new ArrayList<CutSheetType>();
        }
        return this.tray;
    }

}
