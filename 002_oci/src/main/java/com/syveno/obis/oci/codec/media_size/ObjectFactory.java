package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface in the com.syveno.obis.oci.codec.media_size package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.obis.oci.codec.media_size
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link RollSizeItem}
    * 
    */
   public RollSizeItem createRollSizeItem() {
      // Each factory method returns a fresh, empty instance. The annotated classes can also be
      // built directly with new, as GenerateCatalog does.
      return new RollSizeItem();
   }

   /**
    * Create an instance of {@link RollSheetSizeItem}
    * 
    */
   public RollSheetSizeItem createRollSheetSizeItem() {
      return new RollSheetSizeItem();
   }

   /**
    * Create an instance of {@link RollSheetSizeListType}
    * 
    */
   public RollSheetSizeListType createRollSheetSizeListType() {
      return new RollSheetSizeListType();
   }

   /**
    * Create an instance of {@link TraySheetSizeItem}
    * 
    */
   public TraySheetSizeItem createTraySheetSizeItem() {
      return new TraySheetSizeItem();
   }

   /**
    * Create an instance of {@link ManualFeedSheetSizeListType}
    * 
    */
   public ManualFeedSheetSizeListType createManualFeedSheetSizeListType() {
      return new ManualFeedSheetSizeListType();
   }

   /**
    * Create an instance of {@link TraySheetSizeListType}
    * 
    */
   public TraySheetSizeListType createTraySheetSizeListType() {
      return new TraySheetSizeListType();
   }

   /**
    * Create an instance of {@link MediaSizeCatalog}
    * 
    */
   public MediaSizeCatalog createMediaSizeCatalog() {
      // A new catalog has all four lists null until they are set.
      return new MediaSizeCatalog();
   }

   /**
    * Create an instance of {@link RollSizeListType}
    * 
    */
   public RollSizeListType createRollSizeListType() {
      // Its item list is created on first access, not here.
      return new RollSizeListType();
   }

   /**
    * Create an instance of {@link ManualFeedSheetSizeItem}
    * 
    */
   public ManualFeedSheetSizeItem createManualFeedSheetSizeItem() {
      // Orientation starts null. The Portrait default on that field applies only when reading XML.
      return new ManualFeedSheetSizeItem();
   }

}
