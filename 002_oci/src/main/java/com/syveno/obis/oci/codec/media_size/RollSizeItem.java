package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ShortDescription" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LongDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MediaSerie" type="{}MediaSerieType"/>
 *         &lt;element name="PortraitSheetId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LandscapeSheetId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "shortDescription", "longDescription", "mediaSerie", "portraitSheetId", "landscapeSheetId" })
@XmlRootElement(name = "RollSizeItem")
public class RollSizeItem {

   // Fields are bound directly (XmlAccessType.FIELD), so the setters are bypassed when reading
   // XML.
   @XmlElement(name = "Id", required = true)
   protected String id;
   @XmlElement(name = "ShortDescription", required = true)
   protected String shortDescription;
   @XmlElement(name = "LongDescription")
   protected String longDescription;
   @XmlElement(name = "MediaSerie", required = true)
   protected MediaSerieType mediaSerie;
   // Holds a sheet size id, not a sheet object. GenerateCatalog fills it from the roll's portrait
   // sheet size. Nothing here checks that a RollSheetSizeItem with this id exists. Optional, so
   // null is omitted.
   @XmlElement(name = "PortraitSheetId")
   protected String portraitSheetId;
   // Same rules as portraitSheetId, filled from the roll's landscape sheet size.
   @XmlElement(name = "LandscapeSheetId")
   protected String landscapeSheetId;

   /**
    * Gets the value of the id property.
    * 
    * @return possible object is {@link String }
    */
   public String getId() {
      return id;
   }

   /**
    * Sets the value of the id property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setId(String value) {
      this.id = value;
   }

   /**
    * Gets the value of the shortDescription property.
    * 
    * @return possible object is {@link String }
    */
   public String getShortDescription() {
      return shortDescription;
   }

   /**
    * Sets the value of the shortDescription property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setShortDescription(String value) {
      this.shortDescription = value;
   }

   /**
    * Gets the value of the longDescription property.
    * 
    * @return possible object is {@link String }
    */
   public String getLongDescription() {
      return longDescription;
   }

   /**
    * Sets the value of the longDescription property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setLongDescription(String value) {
      this.longDescription = value;
   }

   /**
    * Gets the value of the mediaSerie property.
    * 
    * @return possible object is {@link MediaSerieType }
    */
   public MediaSerieType getMediaSerie() {
      return mediaSerie;
   }

   /**
    * Sets the value of the mediaSerie property.
    * 
    * @param value allowed object is {@link MediaSerieType }
    */
   public void setMediaSerie(MediaSerieType value) {
      this.mediaSerie = value;
   }

   /**
    * Gets the value of the portraitSheetId property.
    * 
    * @return possible object is {@link String }
    */
   public String getPortraitSheetId() {
      return portraitSheetId;
   }

   /**
    * Sets the value of the portraitSheetId property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setPortraitSheetId(String value) {
      this.portraitSheetId = value;
   }

   /**
    * Gets the value of the landscapeSheetId property.
    * 
    * @return possible object is {@link String }
    */
   public String getLandscapeSheetId() {
      return landscapeSheetId;
   }

   /**
    * Sets the value of the landscapeSheetId property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setLandscapeSheetId(String value) {
      this.landscapeSheetId = value;
   }

}
