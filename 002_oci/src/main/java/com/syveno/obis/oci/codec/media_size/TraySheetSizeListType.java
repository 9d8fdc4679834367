package com.syveno.obis.oci.codec.media_size;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of tray sheet size items.
 * 
 * <p>Java class for TraySheetSizeListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TraySheetSizeListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TraySheetSizeItem" type="{http://www.syveno.com/publisher/oci/media_size}TraySheetSizeItemType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TraySheetSizeListType", propOrder = {
    "traySheetSizeItem"
})
public class TraySheetSizeListType {

    // Marked required, so the schema expects at least one TraySheetSizeItem. Nothing here enforces
    // that, and an empty list marshals to no item elements.
    @XmlElement(name = "TraySheetSizeItem", required = true)
    protected List<TraySheetSizeItem> traySheetSizeItem;

    /**
     * Gets the value of the traySheetSizeItem property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the traySheetSizeItem property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTraySheetSizeItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TraySheetSizeItem }
     * 
     * 
     */
    public List<TraySheetSizeItem> getTraySheetSizeItem() {
        // Created on first access, so callers never get null, even when unmarshalled input had no
        // items.
        if (traySheetSizeItem == null) {
            traySheetSizeItem = new ArrayList<TraySheetSizeItem>();
        }
        // This is the live list. Additions and removals show up on the next marshal.
        return this.traySheetSizeItem;
    }

}
