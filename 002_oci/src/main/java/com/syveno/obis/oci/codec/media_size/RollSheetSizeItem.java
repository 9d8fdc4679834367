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
 *         &lt;element name="ShortEdge" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="LongEdge" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "shortDescription", "longDescription", "mediaSerie", "shortEdge", "longEdge" })
@XmlRootElement(name = "RollSheetSizeItem")
public class RollSheetSizeItem {

   // Fields are bound directly. JAXB fills them without calling the setters, so setter logic does
   // not run when reading XML.
   @XmlElement(name = "Id", required = true)
   protected String id;
   @XmlElement(name = "ShortDescription", required = true)
   protected String shortDescription;
   // Optional element. A null value is omitted from the output.
   @XmlElement(name = "LongDescription")
   protected String longDescription;
   @XmlElement(name = "MediaSerie", required = true)
   protected MediaSerieType mediaSerie;
   // A primitive int is always written and is 0 if never set, although the schema marks it
   // optional. GenerateCatalog fills it from getShortEdgeWidth.
   @XmlElement(name = "ShortEdge")
   protected int shortEdge;
   // Same rules as shortEdge. GenerateCatalog fills it from getLongEdgeLength, and nothing here
   // checks that it is at least shortEdge.
   @XmlElement(name = "LongEdge")
   protected int longEdge;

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
    * Gets the value of the shortEdge property.
    */
   public int getShortEdge() {
      return shortEdge;
   }

   /**
    * Sets the value of the shortEdge property.
    */
   public void setShortEdge(int value) {
      this.shortEdge = value;
   }

   /**
    * Gets the value of the longEdge property.
    */
   public int getLongEdge() {
      return longEdge;
   }

   /**
    * Sets the value of the longEdge property.
    */
   public void setLongEdge(int value) {
      this.longEdge = value;
   }

}
