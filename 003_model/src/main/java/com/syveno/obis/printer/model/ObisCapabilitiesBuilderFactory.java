package com.syveno.obis.printer.model;

// This is the entry point for locating a concrete printer capabilities builder.
public abstract class ObisCapabilitiesBuilderFactory {

   /**
    * Concrete factories are created by reflection in ObisPrinterModel, so each needs a public
    * no-argument constructor.
    */
   protected ObisCapabilitiesBuilderFactory() {
   }

   public abstract ObisJobCapabilitiesBuilder createJobCapabilitiesBuilder();

   public abstract ObisDrawingCapabilitiesBuilder createDrawingCapabilitiesBuilder();

   public abstract ObisLayoutCapabilitiesBuilder createLayoutCapabilitiesBuilder();

   public abstract ObisRenderingCapabilitiesBuilder createRenderingCapabilitiesBuilder();
   
}
