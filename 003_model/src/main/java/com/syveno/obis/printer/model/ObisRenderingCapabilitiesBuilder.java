/*
 * Supplies the rendering part of a printer's capabilities: print quality, color mode, color
 * spaces, intent, simulation, color profiles and pen sets. Each create method builds its choices
 * and hands them to PrintCapability under a fixed key, and none of them touches shared state, so
 * call order does not matter. Some methods hand-pick their choices in a LinkedList or array.
 * Others take every constant of an enum through values(), so a constant added to that enum becomes
 * a choice with no change here. The predefined profile list comes from ObisStandardColorProfile,
 * which ties this builder to that enum's constants.
 */
package com.syveno.obis.printer.model;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.resources.CommonColorResources;
import com.syveno.common.api.util.capabilities.PrintCapability;
import com.syveno.common.settings.rendering.CommonRenderingColorIntent;
import com.syveno.common.settings.rendering.CommonRenderingColorMode;
import com.syveno.common.settings.rendering.CommonRenderingColorProfileSelection;
import com.syveno.common.settings.rendering.CommonRenderingColorSimulation;
import com.syveno.common.settings.rendering.CommonRenderingColorSpaceCMYK;
import com.syveno.common.settings.rendering.CommonRenderingColorSpaceGray;
import com.syveno.common.settings.rendering.CommonRenderingColorSpaceRGB;
import com.syveno.common.settings.rendering.CommonRenderingOptimization;
import com.syveno.common.settings.rendering.CommonRenderingPenSetSelection;
import com.syveno.common.settings.rendering.CommonRenderingPrintQuality;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Abstract, so each printer model supplies a subclass that implements the two abstract methods and
 * may override any of the choice lists.
 */
public abstract class ObisRenderingCapabilitiesBuilder {

   protected ObisRenderingCapabilitiesBuilder() {
   }

   
   /**
    * Left to the subclass, which combines the rendering capabilities it wants into one
    * CommonPrintCapabilities.
    */
   public abstract CommonPrintCapabilities createRenderingCapabilities();

   
   /**
    * Uses a LinkedList, so the choices reach constantType in insertion order, and a Collection
    * overload of constantType is used rather than an array.
    */
   public CommonPrintCapability createPrintQualityCapability() {

      // create the choices
      final Collection<CommonRenderingPrintQuality> choices =
      new LinkedList<CommonRenderingPrintQuality>();
      // The four general levels come first, Draft through Automatic, and the model-specific
      // quality modes follow.
      choices.add(CommonRenderingPrintQuality.Draft);
      choices.add(CommonRenderingPrintQuality.Normal);
      choices.add(CommonRenderingPrintQuality.High);
      choices.add(CommonRenderingPrintQuality.Automatic);
      choices.add(CommonRenderingPrintQuality.Ips12Fine);
      choices.add(CommonRenderingPrintQuality.Ips6Fine);
      choices.add(CommonRenderingPrintQuality.Ips12Coarse);
      choices.add(CommonRenderingPrintQuality.Ips6Coarse);
      choices.add(CommonRenderingPrintQuality.HighSpeed);
      choices.add(CommonRenderingPrintQuality.EnhancedLower);
      choices.add(CommonRenderingPrintQuality.Enhanced);
      choices.add(CommonRenderingPrintQuality.HighHigher);

      // create the capability
      final CommonPrintCapability printCapability =
    		  PrintCapability.constantType("RenderingPrintQuality", choices);
      

      // return the result
      return printCapability;
   }


   
   /**
    * Only two modes are offered, Grayscale before Color.
    */
   public CommonPrintCapability createColorModeCapability() {

      // create choices
      final Collection<CommonRenderingColorMode> choices = new LinkedList<CommonRenderingColorMode>();
      choices.add(CommonRenderingColorMode.Grayscale);
      choices.add(CommonRenderingColorMode.Color);

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorMode", choices);
    

      // return the result
      return printCapability;
   }

   
   /**
    * A single choice, DeviceDefaultOptimization, so this capability leaves nothing to choose
    * between.
    */
   public CommonPrintCapability createOptimizationCapability() {

      // create all dependencies
      final CommonRenderingOptimization[] choices =
      new CommonRenderingOptimization[] { 
    		  CommonRenderingOptimization.DeviceDefaultOptimization };

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingOptimization", choices);
     

      // return the result
      return printCapability;
   }

   
   /**
    * values() takes every constant of CommonRenderingColorSpaceRGB in declaration order, unlike
    * the hand-picked lists above.
    */
   public CommonPrintCapability createColorSpaceRgbCapability() {

      // create all dependencies
      final CommonRenderingColorSpaceRGB[] choices =
               CommonRenderingColorSpaceRGB.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorSpaceRGB", choices);
      

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createColorSpaceCmykCapability() {

      // create all dependencies
      final CommonRenderingColorSpaceCMYK[] choices =
               CommonRenderingColorSpaceCMYK.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorSpaceCMYK", choices);
     

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createColorSpaceGreyCapability() {

      // create all dependencies
      final CommonRenderingColorSpaceGray[] choices =
               CommonRenderingColorSpaceGray.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorSpaceGray", choices);
     

      // return the result
      return printCapability;
   }

   /**
    * Every declared color intent is offered, including Perceptual and Saturation, which the
    * standard color profiles use.
    */
   public CommonPrintCapability createColorIntentCapability() {

      // create all dependencies
      final CommonRenderingColorIntent[] choices =
               CommonRenderingColorIntent.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorIntent", choices);
      

      // return the result
      return printCapability;
   }

   
   public CommonPrintCapability createColorSimulationCapability() {

      // create all dependencies
      final CommonRenderingColorSimulation[] choices =
               CommonRenderingColorSimulation.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingColorSimulation", choices);
     

      // return the result
      return printCapability;
   }

   
   /**
    * PredefinedProfile is the selection that pairs with createPredefinedColorProfileCapability,
    * whose choices are the standard profiles.
    */
   public CommonPrintCapability createColorProfileSelectionCapability() {

      // create the choices
      final Collection<CommonRenderingColorProfileSelection> choices =
                new LinkedList<CommonRenderingColorProfileSelection>();
      choices.add(CommonRenderingColorProfileSelection.DeviceDefaultProfile);
      choices.add(CommonRenderingColorProfileSelection.None);
      choices.add(CommonRenderingColorProfileSelection.CustomProfile);
      choices.add(CommonRenderingColorProfileSelection.PredefinedProfile);

      // create the capability
      final CommonPrintCapability printCapability =
    		  PrintCapability.constantType("RenderingColorProfileSelection", choices);
      

      // return the result
      return printCapability;
   }

   
   /**
    * Uses resourceType rather than constantType, because each profile here is a CommonColorProfile
    * resource carrying an id, descriptions and settings, not a plain setting constant. All five
    * ObisStandardColorProfile constants are offered.
    */
   public CommonPrintCapability createPredefinedColorProfileCapability() {

      // gather the possible values from my underlying enum
      final ObisStandardColorProfile[] profiles = ObisStandardColorProfile.values();

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.resourceType("RenderingPredefinedColorProfile", profiles);
      

      // return the result
      return printCapability;
   }

   
   /**
    * Two pen set sources are offered, DocumentPenSet first and DeviceDefaultPenSet second.
    */
   public CommonPrintCapability createPenSetSelectionCapability() {

      // create choices
      final Collection<CommonRenderingPenSetSelection> choices =
               new LinkedList<CommonRenderingPenSetSelection>();
      choices.add(CommonRenderingPenSetSelection.DocumentPenSet);
      choices.add(CommonRenderingPenSetSelection.DeviceDefaultPenSet);

      // create the capability
      final CommonPrintCapability printCapability =
               PrintCapability.constantType("RenderingPenSetSelection", choices);
              
      // return the result
      return printCapability;
   }

   
   /**
    * Left to the subclass, since the color resources a model exposes are not fixed by this base
    * class.
    */
   public abstract CommonColorResources createColorResources();
}
