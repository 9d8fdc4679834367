/*
 * Defines a fixed set of named color profiles that a rendering capability offers as resources.
 * Each constant bundles an RGB color space, a CMYK color space, a simulation and an intent, and
 * the constructor also packs these four into one CommonSettings. Descriptions come from
 * StandardDescriptions by the profile id, with the built-in short text as fallback. A static map
 * keyed by id, filled once after all constants exist, backs lookupStandardColorProfile.
 */
package com.syveno.obis.printer.model;

import com.syveno.common.api.resources.CommonColorProfile;
import com.syveno.common.api.settings.CommonSetting;
import com.syveno.common.api.settings.CommonSettings;
import com.syveno.common.api.settings.CommonSettingsBuilder;
import com.syveno.common.api.util.localization.StandardDescriptions;
import com.syveno.common.settings.rendering.CommonRenderingColorIntent;
import com.syveno.common.settings.rendering.CommonRenderingColorSimulation;
import com.syveno.common.settings.rendering.CommonRenderingColorSpaceCMYK;
import com.syveno.common.settings.rendering.CommonRenderingColorSpaceRGB;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements CommonColorProfile, which lets ObisRenderingCapabilitiesBuilder pass values()
 * straight to PrintCapability.resourceType.
 */
public enum ObisStandardColorProfile implements CommonColorProfile {

   /**
    * All five profiles use DeviceCMYK. This one differs from the next only in its simulation, None
    * instead of TCS400.
    */
   OceCadColors(
            "oce-cad-colors",
            CommonRenderingColorSpaceRGB.DeviceRGB,
            CommonRenderingColorSpaceCMYK.DeviceCMYK,
            CommonRenderingColorSimulation.None,
            CommonRenderingColorIntent.Saturation,
            "Océ CAD colors"),

   SimulatedOceTCS400Colors(
            "simulated-oce-tcs400-colors",
            CommonRenderingColorSpaceRGB.DeviceRGB,
            CommonRenderingColorSpaceCMYK.DeviceCMYK,
            CommonRenderingColorSimulation.TCS400,
            CommonRenderingColorIntent.Saturation,
            "Simulated Océ TCS400 colors"),

   /**
    * SRGB with Simulation1 and the Saturation intent.
    */
   SimulatedVividColors(
            "simulated-vivid-colors",
            CommonRenderingColorSpaceRGB.SRGB,
            CommonRenderingColorSpaceCMYK.DeviceCMYK,
            CommonRenderingColorSimulation.Simulation1,
            CommonRenderingColorIntent.Saturation,
            "Simulated non-Océ printers: vivid colors"),

   /**
    * Differs from SimulatedVividColors only in its intent, Perceptual instead of Saturation.
    */
   SimulatedMatchScreenColors(
            "simulated-match-screen-colors",
            CommonRenderingColorSpaceRGB.SRGB,
            CommonRenderingColorSpaceCMYK.DeviceCMYK,
            CommonRenderingColorSimulation.Simulation1,
            CommonRenderingColorIntent.Perceptual,
            "Simulated non-Océ printers: match screen colors"),

   /**
    * Differs from SimulatedVividColors only in its RGB space, DeviceRGB instead of SRGB.
    */
   SimulatedNoColorCorrection(
            "simulated-no-color-correction",
            CommonRenderingColorSpaceRGB.DeviceRGB,
            CommonRenderingColorSpaceCMYK.DeviceCMYK,
            CommonRenderingColorSimulation.Simulation1,
            CommonRenderingColorIntent.Saturation,
            "Simulated non-Océ printers: no color correction");

   private final String colorProfileId;
   private final CommonRenderingColorSpaceRGB rgbColorSpace;
   private final CommonRenderingColorSpaceCMYK cmykColorSpace;
   private final CommonRenderingColorSimulation simulation;
   private final CommonRenderingColorIntent renderingIntent;
   private final String defaultShortDescription;
   private final String defaultLongDescription;
   /**
    * Marked transient, and always rebuilt in the constructor from the four setting fields, so it
    * holds no data beyond theirs.
    */
   private final transient CommonSettings settings;

   /**
    * There is no parameter for the long description, so every constant gets the same fixed value
    * for it.
    */
   ObisStandardColorProfile(
            String id,
            CommonRenderingColorSpaceRGB rgbColorSpace,
            CommonRenderingColorSpaceCMYK cmykColorSpace,
            CommonRenderingColorSimulation simulation,
            CommonRenderingColorIntent renderingIntent,
            String defaultShortDescription) {

      this.colorProfileId = id;
      this.rgbColorSpace = rgbColorSpace;
      this.cmykColorSpace = cmykColorSpace;
      this.simulation = simulation;
      this.renderingIntent = renderingIntent;
      this.defaultShortDescription = defaultShortDescription;
      this.defaultLongDescription = "";
      // The four setting values are collected in a fixed order: RGB space, CMYK space, simulation,
      // intent.
      final CommonSetting<?, ?>[] profileSettings =
               new CommonSetting<?, ?>[] { rgbColorSpace, cmykColorSpace, simulation, renderingIntent };
      this.settings = CommonSettingsBuilder.settings(profileSettings);
   }

   
   public String getId() {
      return colorProfileId;
   }

   
   public String getShortDescription() {
      return defaultShortDescription;
   }

   
   /**
    * Looks up a localized text by resource type, profile id and locale, and passes the built-in
    * short description as the fallback.
    */
   public String getShortDescription(Locale locale) {
      final String shortDescription =
               StandardDescriptions.getDescription(StandardDescriptions.ResourceType.ColorProfile,
                                                   colorProfileId,
                                                   StandardDescriptions.DescriptionType.Short,
                                                   locale,
                                                   defaultShortDescription);
      return shortDescription;
   }

   
   public String getLongDescription() {
      return defaultLongDescription;
   }

   
   /**
    * Same lookup as the short variant, but it passes the fixed long default as the fallback.
    */
   public String getLongDescription(Locale locale) {
      final String longDescription =
               StandardDescriptions.getDescription(StandardDescriptions.ResourceType.ColorProfile,
                                                   colorProfileId,
                                                   StandardDescriptions.DescriptionType.Long,
                                                   locale,
                                                   defaultLongDescription);
      return longDescription;
   }

   
   /**
    * Returns the CommonSettings built once at construction, not a fresh one per call.
    */
   public CommonSettings getSettings() {
      return settings;
   }

   public CommonRenderingColorSpaceRGB getRgbColorSpace() {
      return rgbColorSpace;
   }

   public CommonRenderingColorSpaceCMYK getCmykColorSpace() {
      return cmykColorSpace;
   }

   public CommonRenderingColorSimulation getColorSimulation() {
      return simulation;
   }

   public CommonRenderingColorIntent getColorIntent() {
      return renderingIntent;
   }

   /**
    * A plain HashMap lookup, so an id that matches no constant, or a null id, returns null rather
    * than throwing. For example, "oce-cad-colors" yields OceCadColors.
    */
   public static final ObisStandardColorProfile lookupStandardColorProfile(String colorProfileId) {
      final ObisStandardColorProfile standardColorProfile = cache.get(colorProfileId);
      return standardColorProfile;
   }

   /**
    * The map is static because an enum constructor cannot refer to a non-constant static field.
    * Constants are created before this field is initialized, so the map is filled afterwards in
    * the static block.
    */
   private final static Map<String, ObisStandardColorProfile> cache =
            new HashMap<String, ObisStandardColorProfile>();

   static {
      // Keys are the profile ids. If two constants shared an id, the later one would replace the
      // earlier one in the map, but the five ids here are all distinct.
      for (final ObisStandardColorProfile colorProfile : values()) {
         final String id = colorProfile.getId();
         cache.put(id, colorProfile);
      }
   }
}
