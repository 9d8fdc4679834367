/*
 * Applies a cut-size choice, a cut policy plus an optional cut sheet size, to the print profile of
 * a composed document or a template, and reads it back into a PrintProfileLite. Each update path
 * first resolves the chosen sheet size and builds a new media selection profile. It then changes
 * the default alignment when the context manager reports a shiny IPF printer and the policy cuts
 * to image size. Finally it wraps the result in a new PrintProfile that keeps the other
 * sub-profiles. The document path gets the media selection profile from MediaSizeService, while
 * the template path computes it here through MediaSizeSettings and MediaSizeHelper.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.CutSizeDTO;
import com.obdeza.ops.model.printprofile.CutSheetDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.SettingsHelper;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CutSizeIPFService {

    private final ContextManagerProvider contextManagerProvider;
    private final MediaSizeService mediaSizeService;

    @Autowired
    public CutSizeIPFService(ContextManagerProvider contextManagerProvider, MediaSizeService mediaSizeService) {
        this.contextManagerProvider = contextManagerProvider;
        this.mediaSizeService = mediaSizeService;
    }


    /**
     * A lite profile without a cut-size DTO leaves the document unchanged; otherwise the new
     * profile is stored under the starred template name.
     */
    public void updateCutSize(String printerName, ComposedDocument cd, PrintProfileLite printProfile) {
        final CutSizeDTO cutSizeDTO = printProfile.getCutSizeDto();

        if(cutSizeDTO != null) {
            PrintProfile pp = buildNewPrintProfile(printerName, cd, cutSizeDTO);

            cd.updateDocumentSettings(cd.getStarredTemplateName(), pp);
        }

    }

    /**
     * There is no null check here: buildNewPrintProfile reads the DTO's cut policy and sheet size
     * id directly, so callers pass a DTO that has a sheet size.
     */
    public void updateCutSize(String printerName, Template template, CutSizeDTO cutSizeDTO) {

        PrintProfile printProfile = buildNewPrintProfile(printerName, template, cutSizeDTO);

        template.setPrintProfile(printProfile);

    }

    private PrintProfile buildNewPrintProfile(String printerName, ComposedDocument cd, final CutSizeDTO cutSizeDTO) {

        PrintProfile oldPrintProfile = cd.getPrintIntent().getPrintProfile();
        CutSheetSize cutSheetSize = null;
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        // Automatic and an absent sheet size both leave cutSheetSize null, so no specific sheet is
        // requested. Any other id must exist in the server catalogue, since get(0) on an empty
        // match list throws IndexOutOfBoundsException.
        if(cutSizeDTO.getCutSheetSize() != null && !cutSizeDTO.getCutSheetSize().getId().equals("Automatic")) {
            cutSheetSize = Arrays.stream(contextManager.getServerConfiguration().getServerMediaCatalogue()
                    .getCutSheetSizes()).filter(cutSize -> cutSize.getUniqueId().equals(cutSizeDTO.getCutSheetSize()
                    .getId())).collect(Collectors.toList()).get(0); // first size with the selected id
        }
        // CutSizeService.CutSettingsModel turns the cut policy into a cut-to-drawing-size flag,
        // which is passed along with the resolved size.
        MediaSelectionProfile newMediaSelectionProfile = mediaSizeService.getMediaSelectionProfile(cd,
                CutSizeService.CutSettingsModel.isCutToDrawingSize(cutSizeDTO.getCutPolicy()), cutSheetSize);

        // This runs before the new PrintProfile is built because it changes the layout profile
        // object in place, and that same layout profile is passed into the new PrintProfile.
        setPositioningForShinyIpfs(cutSizeDTO, oldPrintProfile, contextManager);

         // When MediaSizeService returns null, the old media selection profile is kept.
         oldPrintProfile = new PrintProfile(newMediaSelectionProfile != null ? newMediaSelectionProfile
                : oldPrintProfile.getMediaSelectionProfile(),
                oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(),
                oldPrintProfile.getRenderingProfile(), oldPrintProfile.getFinishingProfile(),
                oldPrintProfile.getStampingProfile());

        return oldPrintProfile;
    }

    /**
     * Acts only on a shiny IPF printer with CutToImageSize: the default alignment is replaced by
     * SettingsHelper.getNewAlignment of its current value. Any other combination changes nothing.
     */
    private void setPositioningForShinyIpfs(CutSizeDTO cutSizeDTO, PrintProfile oldPrintProfile, ContextManager contextManager) {

        LayoutProfile newLayoutProfile = oldPrintProfile.getLayoutProfile();

        if(contextManager.isPrinterShinyIpf() && cutSizeDTO.getCutPolicy() == MediaSizeCutPolicy.CutToImageSize) {
            newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(SettingsHelper.getNewAlignment(
                    newLayoutProfile.getAlignmentProfile().getDefaultAlignmentValue()));
        }

    }

    private PrintProfile buildNewPrintProfile(String printerName, final Template templateNew, final CutSizeDTO cutSizeDTO) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);

        // Unlike the document path, MediaSizeHelper resolves the sheet size from the template's
        // media type, its roll size and the DTO's size id, with no separate case for Automatic.
        CutSheetSize selectedCutSheetSize = MediaSizeHelper.getCutSheetSizeFromDTO(printerName,
                templateNew.getPrintProfile().getMediaTypeSelectionProfile().getMediaType(),
                templateNew.getPrintProfile().getMediaSelectionProfile().getMediaSizeSelectionProfile().getRollSize(),
                cutSizeDTO.getCutSheetSize().getId());

        MediaSelectionProfile newMediaSelectionProfile = getMediaSelectionProfile(templateNew,
                CutSizeService.CutSettingsModel.isCutToDrawingSize(cutSizeDTO.getCutPolicy()), selectedCutSheetSize);

        // The alignment change below is made on this clone's layout profile, which becomes part of
        // the returned profile.
        PrintProfile oldPrintProfile = templateNew.getPrintProfile().clone();

        setPositioningForShinyIpfs(cutSizeDTO, oldPrintProfile, contextManager);

        oldPrintProfile = new PrintProfile(newMediaSelectionProfile != null ? newMediaSelectionProfile
                : oldPrintProfile.getMediaSelectionProfile(),
                oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(),
                oldPrintProfile.getRenderingProfile(), oldPrintProfile.getFinishingProfile(),
                oldPrintProfile.getStampingProfile());

        return oldPrintProfile;
    }

    /**
     * Does not use MediaSizeService: settings derived from the cut method and the selected size
     * are merged by MediaSizeHelper with the template's existing media selection profile.
     */
    public MediaSelectionProfile getMediaSelectionProfile(final Template template, final boolean isCutSizeFromDrawingChecked,
                                                   final Object selectedStandardSize) {
        final PrintProfile oldPrintProfile = template.getPrintProfile();

        final MediaSizeSettings mediaSizeSettings = MediaSizeSettings.createMediaSizeSettingsFromCutMethod(
                template, isCutSizeFromDrawingChecked, selectedStandardSize);

        final MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();

        return MediaSizeHelper.computeNewMediaSelectionProfile(mediaSizeSettings, oldMediaSelectionProfile);

    }

    /**
     * A null print profile leaves the lite DTO untouched. Otherwise the cut policy is always
     * copied and the sheet size only when one is set, so an earlier sheet size in the DTO survives
     * when the profile has none. The lite profile must already hold a cut-size DTO.
     */
    public void setCutSize(PrintProfile printProfile, PrintProfileLite printProfileLite) {
        if (printProfile != null) {
            if (printProfile.getMediaSizeSelectionProfile().getSheetSize() != null) {
                CutSheetDTO cutSheetSize = new CutSheetDTO(printProfile.getMediaSizeSelectionProfile().getSheetSize()
                        .getUniqueId(),
                        printProfile.getMediaSizeSelectionProfile().getSheetSize().getDescription());
                printProfileLite.getCutSizeDto().setCutSheetSize(cutSheetSize);
            }
            printProfileLite.getCutSizeDto().setCutPolicy(printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy());
        }
    }
}
