package com.syveno.obis.oci.codec.media_size;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RollSizeListType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RollSizeListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}RollSizeItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RollSizeListType", propOrder = { "rollSizeItem" })
public class RollSizeListType {

   // The schema asks for at least one item, but nothing here enforces it. The field stays null
   // until the getter first runs.
   @XmlElement(name = "RollSizeItem", required = true)
   protected List<RollSizeItem> rollSizeItem;

   /**
    * Gets the value of the rollSizeItem property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
    * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rollSizeItem property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getRollSizeItem().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link RollSizeItem }
    * 
    * 
    */
   public List<RollSizeItem> getRollSizeItem() {
      // Created on first access, so the getter never returns null.
      if (rollSizeItem == null) {
         rollSizeItem = new ArrayList<RollSizeItem>();
      }
      // The live list, so adding to it changes what is marshalled.
      return this.rollSizeItem;
   }

}
