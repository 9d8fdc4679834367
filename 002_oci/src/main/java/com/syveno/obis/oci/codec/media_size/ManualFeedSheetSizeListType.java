package com.syveno.obis.oci.codec.media_size;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for ManualFeedSheetSizeListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ManualFeedSheetSizeListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ManualFeedSheetSizeItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManualFeedSheetSizeListType", propOrder = { "manualFeedSheetSizeItem" })
public class ManualFeedSheetSizeListType {

   // The schema asks for at least one item, but nothing here enforces it. The field stays null
   // until the getter first runs.
   @XmlElement(name = "ManualFeedSheetSizeItem", required = true)
   protected List<ManualFeedSheetSizeItem> manualFeedSheetSizeItem;

   /**
    * Gets the value of the manualFeedSheetSizeItem property.
    * 
    * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
    * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the manualFeedSheetSizeItem property.
    * 
    * <p>For example, to add a new item, do as follows:
    * 
    * <pre>
    * getManualFeedSheetSizeItem().add(newItem);
    * </pre>
    * 
    * 
    * <p>Objects of the following type(s) are allowed in the list {@link ManualFeedSheetSizeItem }
    * 
    * 
    */
   public List<ManualFeedSheetSizeItem> getManualFeedSheetSizeItem() {
      // The list is created lazily, so the getter never returns null and callers can add to it at
      // once.
      if (manualFeedSheetSizeItem == null) {
         manualFeedSheetSizeItem = new ArrayList<ManualFeedSheetSizeItem>();
      }
      // This is the live list, not a copy. Changes to it change what is marshalled.
      return this.manualFeedSheetSizeItem;
   }

}
