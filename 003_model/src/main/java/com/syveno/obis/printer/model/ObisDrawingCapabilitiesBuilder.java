package com.syveno.obis.printer.model;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.util.capabilities.PrintCapability;
import com.syveno.common.settings.drawing.CommonDrawingExtraOrientation;
import com.syveno.common.settings.drawing.CommonDrawingOrientation;

/**
 * Subclasses supply createDrawingCapabilities. The orientation and margin capabilities here are
 * shared defaults that they may call or override.
 */
public abstract class ObisDrawingCapabilitiesBuilder {
   // the margin (in microns) that the printer hardware requires.
   protected int printerHardwareMargins = 0;

   protected ObisDrawingCapabilitiesBuilder() {
   }

   
   /**
    * Stored as given and read only when createAdditionalMarginsCapability runs, so set it first.
    * Capabilities built earlier keep the old maximum.
    */
   public void setPrinterHardwareMargins(final int printerHardwareMargins) {
      this.printerHardwareMargins = printerHardwareMargins;
   }

   
   public int getPrinterHardwareMargins() {
      return printerHardwareMargins;
   }

   // Extracts the individual (Drawing) capabilities into a CommonPrintCapabilities from the builder
   public abstract CommonPrintCapabilities createDrawingCapabilities();

   
   /**
    * Only these four rotations are offered. The upside-down flip is a separate capability, built
    * by createExtraOrientationCapability.
    */
   public CommonPrintCapability createOrientationCapability() {

      // create all dependencies
      final CommonDrawingOrientation[] choices =
               new CommonDrawingOrientation[] { 
                        CommonDrawingOrientation.AsInFile, 
                        CommonDrawingOrientation.Rotate90CounterClockwise, 
                        CommonDrawingOrientation.Rotate90Clockwise, 
                        CommonDrawingOrientation.Rotate180 };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("DrawingOrientation", choices);
    
      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createExtraOrientationCapability() {

      // create all dependencies
      final CommonDrawingExtraOrientation[] choices =
               new CommonDrawingExtraOrientation[] { 
                        CommonDrawingExtraOrientation.None,
                        CommonDrawingExtraOrientation.UpSideDown };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("DrawingExtraOrientation", choices);

      // return the result
      return printCapability;
   }

   // Additional margins may range from zero up to the printer hardware margins
   public CommonPrintCapability createAdditionalMarginsCapability() {

      // create constraint values for additional margins (in microns)
      final int min = 0;
      // With the default of 0 the range is 0 to 0, so no additional margin is allowed.
      final int max = this.printerHardwareMargins;

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.sizeType("DrawingAdditionalMargins", min, max);

      // return the result
      return printCapability;
   }
}
