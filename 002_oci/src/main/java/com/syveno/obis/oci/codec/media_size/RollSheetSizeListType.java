package com.syveno.obis.oci.codec.media_size;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RollSheetSizeListType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RollSheetSizeListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}RollSheetSizeItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RollSheetSizeListType", propOrder = { "rollSheetSizeItem" })
public class RollSheetSizeListType {

   // The schema asks for at least one item, but this class does not enforce it. The field stays
   // null until the getter first runs.
   @XmlElement(name = "RollSheetSizeItem", required = true)
   protected List<RollSheetSizeItem> rollSheetSizeItem;

   /**
    * Gets the value of the rollSheetSizeItem property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
    * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rollSheetSizeItem property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getRollSheetSizeItem().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link RollSheetSizeItem }
    * 
    * 
    */
   public List<RollSheetSizeItem> getRollSheetSizeItem() {
      // Lazy creation means the getter never returns null.
      if (rollSheetSizeItem == null) {
         rollSheetSizeItem = new ArrayList<RollSheetSizeItem>();
      }
      // Returns the live list, so callers add items through it.
      return this.rollSheetSizeItem;
   }

}
