/*
 * Converts color-mode settings between the client's ColorModeDTO and the rendering profile of a
 * print profile. The two updateColorMode overloads, one for a composed document and one for a
 * template, both call buildNewPrintProfile. It derives a new rendering profile from the old one: a
 * new rendering mode, optional black point compensation and a new color management. It then wraps
 * that rendering profile in a new PrintProfile that reuses the old profile's other sub-profiles.
 * getColorManagement picks the color management from the color feel id. setColorMode maps in the
 * other direction, turning the stored profile id into a caption key through colorProfileValues.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.ColorModeDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.ColorProfile;
import com.syveno.publisher.client.data.setting.definition.BlackPointCompensation;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.settings.ColorManagement;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.data.template.Template;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ColorModeService {

    private static final Logger log = LoggerFactory.getLogger(ColorModeService.class);

    private final String OPS_PREFIX = "ops.";

    /**
     * Does nothing when the lite profile carries no color mode; otherwise the rebuilt profile is
     * stored on the document under its starred template name.
     */
    public void updateColorMode(String printerName, ComposedDocument cd, PrintProfileLite printProfile) {

        if (printProfile.getColorModeDTO() != null) {
            PrintProfile pp = cd.getPrintIntent().getPrintProfile();

            pp = buildNewPrintProfile(pp, printProfile.getColorModeDTO(), printerName);

            cd.updateDocumentSettings(cd.getStarredTemplateName(), pp);
        }
    }

    /**
     * Template variant: a null DTO leaves the template untouched, otherwise its print profile is
     * replaced by the rebuilt one.
     */
    public void updateColorMode(String printerName, Template template, ColorModeDTO colorModeDTO) {

        if (colorModeDTO != null) {
            PrintProfile printProfile = template.getPrintProfile();

            printProfile = buildNewPrintProfile(printProfile, colorModeDTO, printerName);

            template.setPrintProfile(printProfile);
        }
    }

    private PrintProfile buildNewPrintProfile(PrintProfile oldPrintProfile, ColorModeDTO newColorModeDTO,
                                              String printerName) {

        RenderingProfile oldRenderingProfile = oldPrintProfile.getRenderingProfile();
        // Edits are made on the object clone() returns, and that object is then passed to the new
        // PrintProfile; the old print profile keeps its original rendering profile reference.
        RenderingProfile newRenderingProfile = oldRenderingProfile.clone();
        RenderingMode oldRenderingMode = oldRenderingProfile.getColorModeProfile().getRenderingMode();
        RenderingMode newRenderingMode = oldRenderingMode.clone();

        // Rendering mode
        newRenderingMode = oldRenderingMode.createNewValue(newColorModeDTO.getColorMode());
        // The stored mode is the value that createNewValue, called on the old RenderingMode,
        // returns for the DTO's color mode.
        newRenderingProfile.getColorModeProfile().setRenderingMode(newRenderingMode);

        // Black point compensation
        if (newColorModeDTO.getBlackPointCompensation() != null) {
            // Runs only when the DTO has a compensation value; otherwise the cloned rendering
            // profile keeps whatever the old one had.
            BlackPointCompensation oldBpc = oldRenderingProfile.getColorModeProfile().getBlackPointCompensation();
            BlackPointCompensation newBpc = oldBpc.clone();
            newBpc = oldBpc.createNewValue(newColorModeDTO.getBlackPointCompensation());
            newRenderingProfile.getColorModeProfile().setBlackPointCompensation(newBpc);
        }

        // The old color management supplies the fallback color feel and, for graphics-colors, the
        // default value of every component the DTO leaves null.
        ColorManagement oldColorManagement =
                oldPrintProfile.getRenderingProfile().getColorModeProfile().getColorManagement();

        // TemporaryColorManagement construction will be done according to color feel
        ColorManagement temporaryColorManagement =
                oldPrintProfile.getRenderingProfile().getColorModeProfile().getColorManagement();

        // Color feel sent by the UI, falling back to the current one
        ColorProfile colorfeel = (newColorModeDTO.getColorFeel() == null) ? oldColorManagement.getProfile() :
                newColorModeDTO.getColorFeel();

        // Example: if the DTO's color feel is null and the old profile id is graphics-colors, the
        // enhanced branch runs and keeps the old value of each component the DTO does not set.
        temporaryColorManagement = getColorManagement(newColorModeDTO, printerName, oldColorManagement, colorfeel);

        newRenderingProfile.getColorModeProfile().setColorManagement(temporaryColorManagement);

        // Only the rendering profile is new; media selection, transformation, input orientation,
        // emulations, layout, finishing and stamping profiles pass through from the old profile.
        PrintProfile newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(),
                oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(), newRenderingProfile,
                oldPrintProfile.getFinishingProfile(), oldPrintProfile.getStampingProfile());

        return newPrintProfile;
    }

    /**
     * Chooses a ColorManagement factory by color feel id. printer-color-feel gives the device
     * setup and none-managed-by-application gives none. graphics-colors gives an enhanced setup
     * built from individual components. Any other id is passed on as a predefined profile for the
     * printer.
     */
    private ColorManagement getColorManagement(ColorModeDTO newColorModeDTO, String printerName,
                                               ColorManagement oldColorManagement, ColorProfile colorfeel) {
        ColorManagement temporaryColorManagement;
        // These start from the old components, so an enhanced setup keeps any component the DTO
        // leaves null.
        ColorManagement.RGB rgb = oldColorManagement.getRGB();           // RGB
        ColorManagement.CMYK cmyk = oldColorManagement.getCMYK();        // CMYK
        ColorManagement.Grey grey = oldColorManagement.getGrey();        // Grey
        ColorManagement.ColorIntent rendering = oldColorManagement.getRendering();  // Rendering
        ColorManagement.PDFOutputIntents pdfIntents = oldColorManagement.getPdfIntents(); // PDF OI

        // Handling color Feel type values
        ColorManagement.RGB rgbfromData = newColorModeDTO.getRgb();
        ColorManagement.CMYK cmykFromData = newColorModeDTO.getCmyk();
        ColorManagement.Grey greyFromData = newColorModeDTO.getGrey();
        ColorManagement.ColorIntent renderingFromData = newColorModeDTO.getColorIntent();
        ColorManagement.PDFOutputIntents pdfIntentsFromData = newColorModeDTO.getPdfIntents();

        if (colorfeel.getId().equals("printer-color-feel")) {
            temporaryColorManagement = ColorManagement.deviceWithCustomForEnhanced(printerName);
        } else if (colorfeel.getId().equals("none-managed-by-application")) {
            temporaryColorManagement = ColorManagement.noneWithCustomForEnhanced(printerName);
        } else if (colorfeel.getId().equals("graphics-colors")) {
            //RGB
            if (rgbfromData != null) {
                rgb = rgbfromData;
            }

            //CMYK
            if (cmykFromData != null) {
                cmyk = cmykFromData;
            }

            // Grey
            if (greyFromData != null) {
                grey = greyFromData;
            }

            //rendering
            if (renderingFromData != null) {
                rendering = renderingFromData;
            }

            // PDF OI
            if (pdfIntentsFromData != null) {
                pdfIntents = pdfIntentsFromData;
            }

            // Example: a DTO with only RGB set yields enhanced(DTO RGB, old CMYK, old grey, old
            // rendering intent, old PDF intents).
            temporaryColorManagement =
                    ColorManagement.enhanced(rgb, cmyk, grey, rendering, pdfIntents);
        } else {
            // The whole ColorProfile is handed to the predefined factory, so ids such as
            // simulated-vivid-colors reach it unchanged.
            temporaryColorManagement =
                    ColorManagement.predefinedWithCustomForEnhanced(printerName, colorfeel);
        }
        return temporaryColorManagement;
    }

    /**
     * Reverse of updateColorMode: builds a fresh ColorModeDTO from the profile and sets it on the
     * lite profile.
     */
    public void setColorMode(PrintProfile printProfile, PrintProfileLite printProfileDTO) {
        ColorModeDTO colorModeDTO = new ColorModeDTO();

        // getValue() is cast to RenderingMode.Value, so a stored mode holding any other value type
        // throws ClassCastException here.
        RenderingMode.Value colorModeValue = (RenderingMode.Value) printProfile.getRenderingProfile()
                .getColorModeProfile().getRenderingMode().getValue();
        colorModeDTO.setColorMode(colorModeValue);

        // Black point compensation is optional in the profile; when it is absent, the DTO field
        // keeps its default.
        if (printProfile.getRenderingProfile().getColorModeProfile().getBlackPointCompensation() != null) {
            BlackPointCompensation.Value bpc = (BlackPointCompensation.Value) printProfile.getRenderingProfile()
                    .getColorModeProfile().getBlackPointCompensation().getValue();
            colorModeDTO.setBlackPointCompensation(bpc);
        }

        ColorManagement colorManagement = printProfile.getRenderingProfile().getColorModeProfile().getColorManagement();
        // Only the color feel is rewritten: its id is kept and its second value becomes the
        // caption key from colorProfileValues. RGB, CMYK, grey and rendering intent are copied as
        // they are.
        colorModeDTO.setColorFeel(createColorProfile(colorManagement.getProfile()));
        colorModeDTO.setRgb(colorManagement.getRGB());
        colorModeDTO.setCmyk(colorManagement.getCMYK());
        colorModeDTO.setGrey(colorManagement.getGrey());
        colorModeDTO.setColorIntent(colorManagement.getRendering());

        // PDF output intents are copied only when present; otherwise the DTO keeps its own
        // default.
        if (colorManagement.getPdfIntents() != null) {
            colorModeDTO.setPdfIntents(colorManagement.getPdfIntents());
        }

        printProfileDTO.setColorModeDTO(colorModeDTO);
        // The caption is the literal Caption whatever the mode.
        printProfileDTO.setColorModeCaption("Caption");
    }

    private ColorProfile createColorProfile(ColorProfile oldColorFeel) {
        // An id missing from colorProfileValues yields a ColorProfile whose second value is null,
        // because HashMap.get returns null for unknown keys.
        return new ColorProfile(oldColorFeel.getId(), colorProfileValues.get(oldColorFeel.getId()));
    }

    /**
     * Built for each instance as an anonymous HashMap subclass, mapping each known color feel id
     * to a message key with OPS_PREFIX in front, e.g. oce-cad-colors to
     * ops.colorManagement.profile.cad.
     */
    private Map<String, String> colorProfileValues = new HashMap<String, String>() {{
        put("graphics-colors", OPS_PREFIX + "settings.image.colorMode.colorFeel.enhanced");
        put("printer-color-feel", OPS_PREFIX + "colorManagement.colorFeel.default");
        put("none-managed-by-application", OPS_PREFIX + "settings.image.colorMode.colorFeel.none");
        put("oce-cad-colors", OPS_PREFIX + "colorManagement.profile.cad");
        put("simulated-oce-tcs400-colors", OPS_PREFIX + "colorManagement.profile.tcs400");
        put("simulated-vivid-colors", OPS_PREFIX + "colorManagement.profile.vivid");
        put("simulated-match-screen-colors", OPS_PREFIX + "colorManagement.profile.screen");
        put("simulated-no-color-correction", OPS_PREFIX + "colorManagement.profile.noCorrection");
    }};

}
