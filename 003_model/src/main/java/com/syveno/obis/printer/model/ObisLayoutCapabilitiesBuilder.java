/*
 * Supplies the layout part of a printer's capabilities. Each public create method builds one named
 * capability, either from a fixed list of enum choices or from a fixed numeric range, and hands it
 * to the shared PrintCapability factory. The methods share no state and can be called in any
 * order. A concrete subclass per printer model implements createLayoutCapabilities to gather these
 * pieces, and it may override any single method to offer a narrower or wider set.
 */
package com.syveno.obis.printer.model;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.util.capabilities.PrintCapability;
import com.syveno.common.settings.layout.CommonLayoutAlignment;
import com.syveno.common.settings.layout.CommonLayoutAutomaticOrientation;
import com.syveno.common.settings.layout.CommonLayoutExtraOrientation;
import com.syveno.common.settings.layout.CommonLayoutFitPolicy;
import com.syveno.common.settings.layout.CommonLayoutMirroring;
import com.syveno.common.settings.layout.CommonLayoutOrientation;

/**
 * Abstract, so an instance comes from a subclass, such as the one returned by
 * ObisCapabilitiesBuilderFactory.createLayoutCapabilitiesBuilder.
 */
public abstract class ObisLayoutCapabilitiesBuilder {

   /**
    * Protected so only subclasses can construct it; the class has no fields, so there is nothing
    * to set up.
    */
   protected ObisLayoutCapabilitiesBuilder() {

   }

   
   /**
    * Left to the subclass, which combines the layout capabilities its model supports into one
    * CommonPrintCapabilities; nothing in this class calls the helper methods below itself.
    */
   public abstract CommonPrintCapabilities createLayoutCapabilities();

   
   /**
    * Offers four fixed placements of the image top on the media plus Automatic. The array order is
    * the order given to constantType.
    */
   public CommonPrintCapability createOrientationCapability() {

      // create all dependencies
      final CommonLayoutOrientation[] choices =
               new CommonLayoutOrientation[] { 
            	   CommonLayoutOrientation.TopOfImageOnTopOfMedia,
            	   CommonLayoutOrientation.TopOfImageOnLeftOfMedia,
                   CommonLayoutOrientation.TopOfImageOnBottomOfMedia, 
                   CommonLayoutOrientation.TopOfImageOnRightOfMedia, 
                   CommonLayoutOrientation.Automatic };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutOrientation", choices);
      

      // return the result
      return printCapability;
   }

   
   /**
    * Only two extra orientations are offered, None and UpSideDown, under the key
    * LayoutExtraOrientation.
    */
   public CommonPrintCapability createExtraOrientationCapability() {

      // create all dependencies
      final CommonLayoutExtraOrientation[] choices =
               new CommonLayoutExtraOrientation[] { 
            		   CommonLayoutExtraOrientation.None,
            		   CommonLayoutExtraOrientation.UpSideDown };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutExtraOrientation", choices);
      

      // return the result
      return printCapability;
   }

   
   /**
    * Separate from the Automatic choice of createOrientationCapability, it lets the edge used for
    * automatic placement be picked: short edge, long edge or Automatic.
    */
   public CommonPrintCapability createAutomaticOrientationCapability() {

      // create all dependencies
      final CommonLayoutAutomaticOrientation[] choices =
               new CommonLayoutAutomaticOrientation[] { 
            		   CommonLayoutAutomaticOrientation.ShortEdgeOfImageOnLeadingEdge,
                                                          CommonLayoutAutomaticOrientation.LongEdgeOfImageOnLeadingEdge,
                                                          CommonLayoutAutomaticOrientation.Automatic };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutAutomaticOrientation", choices);
      

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createScaleFactorCapability() {

      // create all dependencies
      final int minimumCoeff = 5000;
      // Both bounds go unchanged to coeffType, and the maximum is 200 times the minimum (1000000 /
      // 5000). Changing either bound changes that ratio.
      final int maximumCoeff = 1000000;

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.coeffType("LayoutScaleFactor", minimumCoeff, maximumCoeff);
     

      // return the result
      return printCapability;
   }

   
   /**
    * Three ways to handle an image that does not match the media are offered: CropToFit,
    * ReduceToFit and ScaleToFit.
    */
   public CommonPrintCapability createFitPolicyCapability() {

      // create all dependencies
      final CommonLayoutFitPolicy[] choices =
      new CommonLayoutFitPolicy[] { 
    		  CommonLayoutFitPolicy.CropToFit, 
    		  CommonLayoutFitPolicy.ReduceToFit,
    		  CommonLayoutFitPolicy.ScaleToFit };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutFitPolicy", choices);
     

    
      // return the result
      return printCapability;
   }

   
   /**
    * Only None and HorizontalFlip are offered, so no vertical mirroring can be chosen through this
    * capability.
    */
   public CommonPrintCapability createMirroringCapability() {

      // create all dependencies
      final CommonLayoutMirroring[] choices =
      new CommonLayoutMirroring[] { 
    		  CommonLayoutMirroring.None, 
    		  CommonLayoutMirroring.HorizontalFlip };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutMirroring", choices);
      

      // return the result
      return printCapability;
   }

   
   /**
    * Lists the nine alignments as a three-by-three grid of the media, row by row: the top row from
    * left to right, then the middle row, then the bottom row.
    */
   public CommonPrintCapability createAlignmentCapability() {

      // create all dependencies
      final CommonLayoutAlignment[] choices =
      new CommonLayoutAlignment[] { 
    		  CommonLayoutAlignment.TopLeftOfMedia, 
    		  CommonLayoutAlignment.TopOfMedia,
    		  CommonLayoutAlignment.TopRightOfMedia, 
    		  CommonLayoutAlignment.LeftOfMedia, 
    		  CommonLayoutAlignment.Center,
    		  CommonLayoutAlignment.RightOfMedia, 
    		  CommonLayoutAlignment.BottomLeftOfMedia, 
    		  CommonLayoutAlignment.BottomOfMedia, 
    		  CommonLayoutAlignment.BottomRightOfMedia };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("LayoutAlignment", choices);
      

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createHorizontalShiftCapability() {

      // create all dependencies
      final int min = -1067000;
      // The bounds are symmetric about zero, so a shift may go either way by the same amount.
      // sizeType is the same factory the drawing builder uses for its micron-valued margins.
      final int max = 1067000;

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.sizeType("LayoutHorizontalShift", min, max);
      

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createVerticalShiftCapability() {

      // create all dependencies
      final int min = -1524000;
      // Same symmetric pattern as the horizontal shift, with a wider range: 1524000 here against
      // 1067000 there.
      final int max = 1524000;

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.sizeType("LayoutVerticalShift", min, max);
      

      // return the result
      return printCapability;
   }
}
