// Stand-in for the missing printing SDK: translated strings and unit conversions for display.
package com.syveno.publisher.client.data.resources;

import com.syveno.lombok.business.settings.SettingUnits;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads strings from the publisher's message bundle in the language chosen with
 * {@link PublisherResources#changeDefaultLanguage}; a missing key gives the key back. Converts
 * setting units (1/72000 inch) to and from inches and millimetres.
 */
public final class TranslationUtilities {

    private static final String BUNDLE = "com.syveno.publisher.client.data.resources.messages";
    private static final TranslationUtilities INSTANCE = new TranslationUtilities();

    private TranslationUtilities() {
    }

    public static TranslationUtilities getInstance() {
        return INSTANCE;
    }

    /** The translated string of the key (same as {@link #getString(String)}). */
    public String toString(String key) {
        return getString(key);
    }

    /** The translated string of the key, or the key when the bundle has none. */
    public static String getString(String key) {
        String text = lookUp(key);
        return text != null ? text : key;
    }

    /**
     * The translated pattern of the key with its {0}, {1}... placeholders filled from args, or the
     * key when the bundle has none.
     */
    public static String getString(String key, String[] args) {
        String pattern = lookUp(key);
        return pattern != null ? new MessageFormat(pattern, PublisherResources.getLanguage()).format(args) : key;
    }

    private static String lookUp(String key) {
        try {
            return ResourceBundle.getBundle(BUNDLE, PublisherResources.getLanguage(),
                    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES))
                    .getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /** The emulation name for display; null when there is none. */
    public static String formatEmulation(String emulation) {
        return emulation == null || emulation.isBlank() ? null : emulation.trim();
    }

    /** Units to inches. */
    public static Float getInchValue(int units) {
        return SettingUnits.unitToInch(units);
    }

    /** Units to whole millimetres (rounded). */
    public static Integer getMillimeterValue(int units) {
        return Math.round(SettingUnits.unitToMm(units));
    }

    /** Inches to units, kept within [minUnits, maxUnits]. */
    public static int getUnitValueFromInchValue(Number inches, int minUnits, int maxUnits) {
        return clamp(SettingUnits.inchToUnit(inches.doubleValue()), minUnits, maxUnits);
    }

    /** Millimetres to units, kept within [minUnits, maxUnits]. */
    public static int getUnitValueFromMillimeterValue(Number millimetres, int minUnits, int maxUnits) {
        return clamp(SettingUnits.mmToUnit(millimetres.doubleValue()), minUnits, maxUnits);
    }

    private static int clamp(int units, int minUnits, int maxUnits) {
        return Math.max(minUnits, Math.min(maxUnits, units));
    }
}
