package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MediaOrientation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>
 * &lt;simpleType name="MediaOrientation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Portrait"/>
 *     &lt;enumeration value="Landscape"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre> 
 * 
 */
@XmlType(name = "MediaOrientation")
@XmlEnum
public enum MediaOrientation {

   /**
    * The XmlEnumValue strings are the XML text. The value field must hold the same string, or
    * fromValue and the XML will disagree.
    */
   @XmlEnumValue("Portrait")
   PORTRAIT("Portrait"), @XmlEnumValue("Landscape")
   LANDSCAPE("Landscape");

   private final String value;

   MediaOrientation(String v) {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Matching is exact and case-sensitive. For example "portrait" or null throws
    * IllegalArgumentException.
    */
   public static MediaOrientation fromValue(String v) {
      for (MediaOrientation c : MediaOrientation.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
