package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**

 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}RollSizeList"/>
 *         &lt;element ref="{}RollSheetSizeList"/>
 *         &lt;element ref="{}TraySheetSizeList"/>
 *         &lt;element ref="{}ManualFeedSheetSizeList"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rollSizeList", "rollSheetSizeList", "traySheetSizeList", "manualFeedSheetSizeList" })
@XmlRootElement(name = "MediaSizeCatalog")
public class MediaSizeCatalog {

   // propOrder fixes the element order: RollSizeList, RollSheetSizeList, TraySheetSizeList,
   // ManualFeedSheetSizeList. required=true is not checked when writing, so a null list is just
   // left out.
   @XmlElement(name = "RollSizeList", required = true)
   protected RollSizeListType rollSizeList;
   @XmlElement(name = "RollSheetSizeList", required = true)
   protected RollSheetSizeListType rollSheetSizeList;
   @XmlElement(name = "TraySheetSizeList", required = true)
   protected TraySheetSizeListType traySheetSizeList;
   // Nothing creates this list lazily. It stays null until setManualFeedSheetSizeList is called.
   @XmlElement(name = "ManualFeedSheetSizeList", required = true)
   protected ManualFeedSheetSizeListType manualFeedSheetSizeList;

   /**
    * Gets the value of the rollSizeList property.
    * 
    * @return possible object is {@link RollSizeListType }
    */
   public RollSizeListType getRollSizeList() {
      // Unlike the list types' getters, these return null when nothing was set.
      return rollSizeList;
   }

   /**
    * Sets the value of the rollSizeList property.
    * 
    * @param value allowed object is {@link RollSizeListType }
    */
   public void setRollSizeList(RollSizeListType value) {
      // Replaces the whole list object. Items added to the previous one are no longer part of the
      // catalog.
      this.rollSizeList = value;
   }

   /**
    * Gets the value of the rollSheetSizeList property.
    * 
    * @return possible object is {@link RollSheetSizeListType }
    */
   public RollSheetSizeListType getRollSheetSizeList() {
      return rollSheetSizeList;
   }

   /**
    * Sets the value of the rollSheetSizeList property.
    * 
    * @param value allowed object is {@link RollSheetSizeListType }
    */
   public void setRollSheetSizeList(RollSheetSizeListType value) {
      this.rollSheetSizeList = value;
   }

   /**
    * Gets the value of the traySheetSizeList property.
    * 
    * @return possible object is {@link TraySheetSizeListType }
    */
   public TraySheetSizeListType getTraySheetSizeList() {
      return traySheetSizeList;
   }

   /**
    * Sets the value of the traySheetSizeList property.
    * 
    * @param value allowed object is {@link TraySheetSizeListType }
    */
   public void setTraySheetSizeList(TraySheetSizeListType value) {
      this.traySheetSizeList = value;
   }

   /**
    * Gets the value of the manualFeedSheetSizeList property.
    * 
    * @return possible object is {@link ManualFeedSheetSizeListType }
    */
   public ManualFeedSheetSizeListType getManualFeedSheetSizeList() {
      return manualFeedSheetSizeList;
   }

   /**
    * Sets the value of the manualFeedSheetSizeList property.
    * 
    * @param value allowed object is {@link ManualFeedSheetSizeListType }
    */
   public void setManualFeedSheetSizeList(ManualFeedSheetSizeListType value) {
      this.manualFeedSheetSizeList = value;
   }

}
