package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for MediaSerieType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>
 * &lt;simpleType name="MediaSerieType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IsoA"/>
 *     &lt;enumeration value="IsoSRA"/>
 *     &lt;enumeration value="UntrimmedA"/>
 *     &lt;enumeration value="IsoB"/>
 *     &lt;enumeration value="CartoB"/>
 *     &lt;enumeration value="Poster"/>
 *     &lt;enumeration value="Ansi"/>
 *     &lt;enumeration value="Arch"/>
 *     &lt;enumeration value="Arch1"/>
 *     &lt;enumeration value="Other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre> 
 * 
 */
@XmlType(name = "MediaSerieType")
@XmlEnum
public enum MediaSerieType {

   /**
    * Constant order is free. GenerateCatalog maps from CommonMediaSeries by name, and the XML text
    * comes from XmlEnumValue.
    */
   @XmlEnumValue("IsoA")
   ISO_A("IsoA"), @XmlEnumValue("IsoSRA")
   ISO_SRA("IsoSRA"), @XmlEnumValue("UntrimmedA")
   UNTRIMMED_A("UntrimmedA"), @XmlEnumValue("IsoB")
   ISO_B("IsoB"), @XmlEnumValue("CartoB")
   CARTO_B("CartoB"), @XmlEnumValue("Poster")
   POSTER("Poster"), @XmlEnumValue("Ansi")
   ANSI("Ansi"), @XmlEnumValue("Arch")
   ARCH("Arch"), @XmlEnumValue("Arch1")
   ARCH_1("Arch1"), @XmlEnumValue("Other")
   OTHER("Other");
   
   /**
    * Must equal the XmlEnumValue string of each constant, since fromValue compares against it.
    */
   private final String value;

   MediaSerieType(String v) {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Exact, case-sensitive match on the XML text. For example "IsoA" gives ISO_A, while "ISO_A",
    * "isoa" or null throw IllegalArgumentException.
    */
   public static MediaSerieType fromValue(String v) {
      for (MediaSerieType c: MediaSerieType.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
