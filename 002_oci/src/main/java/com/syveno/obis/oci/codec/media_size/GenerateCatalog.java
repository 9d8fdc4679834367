/*
 * Builds a media-size catalog from fixed lists of standard roll and sheet sizes and writes it as
 * XML to the file named by the first command-line argument. main creates a JAXB context for
 * MediaSizeCatalog and marshals the object graph that createCatalog assembles. createCatalog walks
 * two static arrays and the portrait and landscape sets from OciOrientedSheetSize. It copies each
 * entry's id, series, descriptions and edges or sheet links into the schema-bound item classes,
 * appending them to each list type's live list. getMediaSerie converts each source series constant
 * into the XML enumeration stored on every item.
 */
package com.syveno.obis.oci.codec.media_size;

import com.syveno.common.api.resources.CommonMediaSeries;
import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.common.api.standards.CommonStandardSheetSize;
import com.syveno.obis.oci.codec.generic.OciOrientedSheetSize;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class GenerateCatalog {

   /**
    * Expects the output path in args[0]; a missing argument, a JAXB setup error or a write failure
    * is caught below and only printed, so main returns without rethrowing.
    */
   public static void main(String[] args) {
      try {
         // Create a marshaller
         File output = new File(args[0]);
         // The context is built from the root class alone; JAXB reaches the list and item classes
         // through the root's field types.
         JAXBContext jc = JAXBContext.newInstance(MediaSizeCatalog.class);
         // Default marshaller properties are used, so the written XML is not indented.
         Marshaller marshaller = jc.createMarshaller();

         // Marshall!
         marshaller.marshal(createCatalog(), output);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns a catalog whose roll, roll-sheet and tray lists are set; within each list, items
    * appear in the order of their source array or collection.
    */
   private static MediaSizeCatalog createCatalog() {
      final MediaSizeCatalog catalog = new MediaSizeCatalog();

      // Roll-sizes:
      RollSizeListType rollSizeList = new RollSizeListType();
      // Output order follows stdRollSizeList, so reordering that array reorders the RollSizeItem
      // elements in the XML.
      for (CommonStandardRollSize rollSize : stdRollSizeList) {
         RollSizeItem item = new RollSizeItem();
         item.setId(rollSize.getId());
         item.setMediaSerie(getMediaSerie(rollSize.getMediaSeries()));
         item.setShortDescription(rollSize.getShortDescription());
         item.setLongDescription(rollSize.getShortDescription());

         // A roll links to its sheet sizes by id only; both getPortraitSheetSize and
         // getLandscapeSheetSize must return non-null here or this loop throws
         // NullPointerException.
         item.setPortraitSheetId(rollSize.getPortraitSheetSize().getId());
         item.setLandscapeSheetId(rollSize.getLandscapeSheetSize().getId());

         // getRollSizeItem creates its list on first call and returns the live list, so this add
         // fills rollSizeList directly.
         rollSizeList.getRollSizeItem().add(item);
      }

      catalog.setRollSizeList(rollSizeList);

      // Sheet-sizes:
      RollSheetSizeListType rollSheetSizeList = new RollSheetSizeListType();
      // Roll-sheet items carry edge lengths instead of sheet-id links; their order follows
      // stdSheetSizeList.
      for (CommonStandardSheetSize sheetSize : stdSheetSizeList) {
         RollSheetSizeItem item = new RollSheetSizeItem();
         item.setId(sheetSize.getId());
         item.setMediaSerie(getMediaSerie(sheetSize.getMediaSeries()));
         item.setShortDescription(sheetSize.getShortDescription());
         item.setLongDescription(sheetSize.getShortDescription());

         // Edges are copied as ints into elements the schema declares unsigned, in the unit the
         // source sheet size uses.
         item.setShortEdge(sheetSize.getShortEdgeWidth());
         item.setLongEdge(sheetSize.getLongEdgeLength());

         rollSheetSizeList.getRollSheetSizeItem().add(item);
      }

      catalog.setRollSheetSizeList(rollSheetSizeList);

      // Oriented sheet-sizes:
      TraySheetSizeListType traySheetSizeList = new TraySheetSizeListType();
      // Portraits and landscapes share one tray list, portraits first; each item gets its
      // orientation set explicitly because TraySheetSizeItem marks Orientation as required.
      for (OciOrientedSheetSize sheetSize : OciOrientedSheetSize.getPortraits()) {
         TraySheetSizeItem item = new TraySheetSizeItem();
         item.setId(sheetSize.getId());
         item.setMediaSerie(getMediaSerie(sheetSize.getMediaSeries()));

         item.setShortDescription(sheetSize.getShortDescription());
         item.setLongDescription(sheetSize.getShortDescription());

         item.setShortEdge(sheetSize.getShortEdgeWidth());
         item.setLongEdge(sheetSize.getLongEdgeLength());

         item.setOrientation(MediaOrientation.PORTRAIT);

         traySheetSizeList.getTraySheetSizeItem().add(item);
      }

      for (OciOrientedSheetSize sheetSize : OciOrientedSheetSize.getLandscapes()) {
         TraySheetSizeItem item = new TraySheetSizeItem();
         item.setId(sheetSize.getId());
         item.setMediaSerie(getMediaSerie(sheetSize.getMediaSeries()));

         item.setShortDescription(sheetSize.getShortDescription());
         item.setLongDescription(sheetSize.getShortDescription());

         item.setShortEdge(sheetSize.getShortEdgeWidth());
         item.setLongEdge(sheetSize.getLongEdgeLength());

         item.setOrientation(MediaOrientation.LANDSCAPE);

         traySheetSizeList.getTraySheetSizeItem().add(item);
      }

      catalog.setTraySheetSizeList(traySheetSizeList);

      return catalog;
   }
   
   /**
    * Maps each listed source series constant one to one onto MediaSerieType; a null argument makes
    * the switch throw NullPointerException, and any constant without a case falls to default and
    * yields null.
    */
   private static MediaSerieType getMediaSerie(CommonMediaSeries obisMediaSerie) {
      switch (obisMediaSerie) {
      case Ansi:
         return MediaSerieType.ANSI;
      case Arch:
         return MediaSerieType.ARCH;
      case Arch1:
         return MediaSerieType.ARCH_1;
      case CartoB:
         return MediaSerieType.CARTO_B;
      case IsoA:
         return MediaSerieType.ISO_A;
      case IsoB:
         return MediaSerieType.ISO_B;
      case IsoSRA:
         return MediaSerieType.ISO_SRA;
      case Poster:
         return MediaSerieType.POSTER;
      case UntrimmedA:
         return MediaSerieType.UNTRIMMED_A;
      case Other:
         return MediaSerieType.OTHER;
      default :
         return null;
      }
   }

   // Roll 
   private static final CommonStandardRollSize[] stdRollSizeList = new CommonStandardRollSize[] { 
      CommonStandardRollSize.IsoA0, 
      CommonStandardRollSize.IsoA1, 
      CommonStandardRollSize.IsoA2,
      CommonStandardRollSize.IsoA3, 
      CommonStandardRollSize.UntrimmedA0, 
      CommonStandardRollSize.IsoB1, 
      CommonStandardRollSize.IsoB2,
      CommonStandardRollSize.CartoB1, 
      CommonStandardRollSize.CartoB2, 
      CommonStandardRollSize.AnsiE, 
      CommonStandardRollSize.AnsiD,
      CommonStandardRollSize.AnsiC, 
      CommonStandardRollSize.AnsiB, 
      CommonStandardRollSize.ArchE, 
      CommonStandardRollSize.ArchD, 
      CommonStandardRollSize.ArchC,
      CommonStandardRollSize.ArchB, 
      CommonStandardRollSize.ArchE1, 
      CommonStandardRollSize.ArchD1, 
      CommonStandardRollSize.ArchC1 };

   // Roll sheet
   private static final CommonStandardSheetSize[] stdSheetSizeList = new CommonStandardSheetSize[] { CommonStandardSheetSize.IsoA0,
         CommonStandardSheetSize.IsoA1, CommonStandardSheetSize.IsoA2, CommonStandardSheetSize.IsoA3,
         CommonStandardSheetSize.IsoA4, CommonStandardSheetSize.IsoB1, CommonStandardSheetSize.IsoB2,
         CommonStandardSheetSize.IsoB3, CommonStandardSheetSize.CartoB1, CommonStandardSheetSize.CartoB2,
         CommonStandardSheetSize.CartoB3, CommonStandardSheetSize.AnsiE, CommonStandardSheetSize.AnsiD,
         CommonStandardSheetSize.AnsiC, CommonStandardSheetSize.AnsiB, CommonStandardSheetSize.AnsiA,
         CommonStandardSheetSize.ArchE, CommonStandardSheetSize.ArchD, CommonStandardSheetSize.ArchC,
         CommonStandardSheetSize.ArchB, CommonStandardSheetSize.ArchA, CommonStandardSheetSize.ArchE1,
         CommonStandardSheetSize.ArchD1, CommonStandardSheetSize.ArchC1, CommonStandardSheetSize.ArchB1,
         CommonStandardSheetSize.UntrimmedA0, CommonStandardSheetSize.UntrimmedA1};

}
