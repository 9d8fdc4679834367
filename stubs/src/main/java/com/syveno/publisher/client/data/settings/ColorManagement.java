// Stand-in for the missing printing SDK: the colour management of a rendering profile (immutable).
package com.syveno.publisher.client.data.settings;

import com.syveno.publisher.client.data.resources.ColorProfile;

import java.io.Serializable;

public class ColorManagement implements Serializable {

    public enum RGB { sRGB, AdobeRGB }

    public enum CMYK { EUCoated, EUUncoated, USCoated, USUncoated }

    public enum Grey { Gamma22, DotGain20 }

    public enum ColorIntent { Perceptual, Saturation, Absolute, Relative }

    public enum PDFOutputIntents { Ignore, Use }

    static final String DEVICE_ID = "printer-color-feel";
    static final String NONE_ID = "none-managed-by-application";
    static final String ENHANCED_ID = "graphics-colors";

    private final ColorProfile profile;
    private final RGB rgb;
    private final CMYK cmyk;
    private final Grey grey;
    private final ColorIntent rendering;
    private final PDFOutputIntents pdfIntents;

    private ColorManagement(ColorProfile profile, RGB rgb, CMYK cmyk, Grey grey, ColorIntent rendering,
                            PDFOutputIntents pdfIntents) {
        this.profile = profile;
        this.rgb = rgb;
        this.cmyk = cmyk;
        this.grey = grey;
        this.rendering = rendering;
        this.pdfIntents = pdfIntents;
    }

    /** A management by the given profile; the enhanced parts keep their first (default) values. */
    private static ColorManagement withDefaultEnhanced(ColorProfile profile) {
        return new ColorManagement(profile, RGB.values()[0], CMYK.values()[0], Grey.values()[0],
                ColorIntent.values()[0], PDFOutputIntents.values()[0]);
    }

    /** The printer's own colour feel. */
    public static ColorManagement deviceWithCustomForEnhanced(String printerName) {
        return withDefaultEnhanced(new ColorProfile(DEVICE_ID, DEVICE_ID));
    }

    /** No colour management: the application manages the colours. */
    public static ColorManagement noneWithCustomForEnhanced(String printerName) {
        return withDefaultEnhanced(new ColorProfile(NONE_ID, NONE_ID));
    }

    /** A predefined colour feel. */
    public static ColorManagement predefinedWithCustomForEnhanced(String printerName, ColorProfile profile) {
        return withDefaultEnhanced(profile);
    }

    /** The enhanced (graphics) colour feel with the given parts. */
    public static ColorManagement enhanced(RGB rgb, CMYK cmyk, Grey grey, ColorIntent rendering,
                                           PDFOutputIntents pdfIntents) {
        return new ColorManagement(new ColorProfile(ENHANCED_ID, ENHANCED_ID), rgb, cmyk, grey, rendering,
                pdfIntents);
    }

    public ColorProfile getProfile() {
        return profile;
    }

    public RGB getRGB() {
        return rgb;
    }

    public CMYK getCMYK() {
        return cmyk;
    }

    public Grey getGrey() {
        return grey;
    }

    public ColorIntent getRendering() {
        return rendering;
    }

    public PDFOutputIntents getPdfIntents() {
        return pdfIntents;
    }
}
