/*
 * Converts between the publisher's media selection data and the media size fields a client shows
 * for documents and templates, in both directions. On the read path, the two setMediaSize
 * overloads build a caption through the caption helpers, list the cut sheets fitting the roll on
 * IPF printers and a manual-feed dropdown on PLC printers, then store these on a PrintProfileLite.
 * On the write path, updateMediaSize, getMediaSelectionProfileForCutSize and
 * getMediaSelectionProfile turn a user choice into a MediaSizeSettings, resolve a cut policy, and
 * build a new MediaSelectionProfile. That new profile keeps the old media type profile and, unless
 * the settings ask for a reset, the old media source. Printer state is read from the
 * ContextManager that ContextManagerProvider returns for the printer name, while
 * shouldAddAnyLoadedSize(String) asks PublisherContextManager directly.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.CutSizeDTO;
import com.obdeza.ops.model.printprofile.CutSheetDTO;
import com.obdeza.ops.model.printprofile.MediaSizeDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.RollSizeItem;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.DisplayedDocumentHelper;
import com.obdeza.ops.utils.MediaHelper;
import com.obdeza.ops.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.CutSheetSizeAttributes;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.ResourceDescription;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.lombok.business.resources.RollSizeAttributes;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.ManualCutSheet;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Holds no per-call state beyond its two injected collaborators; every public method takes the
 * printer name and looks up that printer's context on each call.
 */
@Service
public class MediaSizeService {

    private static final Logger log = LoggerFactory.getLogger(MediaSizeService.class);

    /**
     * Caption used when sizing is automatic and the source is all available media or manual feed;
     * it differs from the ANY_SIZE token string inside MediaSizeSettings.
     */
    private static final String ANY_SIZE = "Any Size";
    /**
     * Caption used when sizing is automatic and the source policy is neither all available media
     * nor manual feed.
     */
    private static final String ANY_LOADED_SIZE = "Any Loaded Size";
    /**
     * Resolves a printer name to its ContextManager, which supplies connection type, server
     * configuration and status for that printer.
     */
    private final ContextManagerProvider contextManagerProvider;
    /**
     * Passed through to MediaSizeSettings when a selected dropdown item is parsed.
     */
    private final ObjectMapper objectMapper;

    @Autowired
    public MediaSizeService(final ContextManagerProvider contextManagerProvider,
                            final ObjectMapper objectMapper) {
        this.contextManagerProvider = contextManagerProvider;
        this.objectMapper = objectMapper;
    }


    /**
     * Builds the media size block of a document's PrintProfileLite. The value comes from the
     * specification's media selection and the caption from getMediaSizeCaption. On IPF printers,
     * the cut sheets that fit the selected roll are written into the CutSizeDto that
     * printProfileLite must already hold.
     */
    public void setMediaSize(String printerName,
                             PrintProfile printProfile,
                             PrintSpecification printSpecification,
                             PrintProfileLite printProfileLite,
                             ComposedDocument composedDocument){
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        String mediaSizeCaption = null;
        MediaSize mediaSize = null;
        // Without a specification there is no resolved size, so the DTO value stays null while the
        // caption can still come from the profile.
        if (printSpecification!=null){
            mediaSize = printSpecification.getMediaSpecification().getMediaSelection().getMediaSize(true);
        }

        if (printProfile!=null) {
            mediaSizeCaption = getMediaSizeCaption(printerName, printProfile, composedDocument);
            // The cut sheet list is built only for IPF printers and needs the specification,
            // because the roll and media type are read from its media selection.
            if (contextManager.isConnectedToIPFPrinter() && printSpecification != null) {
                CutSheetSize[] cutSheetSizes = null;
                if (printProfile.getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.Automatic){
                    MediaSelection mediaSelection = printSpecification.getMediaSpecification().getMediaSelection();
                    // Cut sheet sizes fitting the roll chosen in the specification, for the
                    // specification's media type.
                    cutSheetSizes = MediaSizeHelper.getCutSheetSizesInRollSize(printerName, mediaSelection.getMediaType(), mediaSelection.getRollSize());
                }else {
                    cutSheetSizes = MediaSizeHelper.getCutSheetSizesInRollSize(
                            printerName, printSpecification.getMediaSpecification().getMediaSelection().getMediaType(), printSpecification.getMediaSpecification().getMediaSelection().getRollSize());
                }
                // The first DTO becomes the preselected cut sheet, so the helper must return at
                // least one size here.
                CutSheetDTO[] cutSheetsDTO = MediaSizeHelper.convertToDTO(cutSheetSizes);

                // Writes into the existing CutSizeDto rather than creating one, unlike the
                // template overload, which creates it first.
                printProfileLite.getCutSizeDto().setAvailableCutSheets(cutSheetsDTO);
                printProfileLite.getCutSizeDto().setCutSheetSize(cutSheetsDTO[0]);
            }
        }
        // The DTO is built and attached even when neither printer-specific branch runs.
        MediaSizeDTO dto = new MediaSizeDTO();
        //If Connected to PLC printer
        if(contextManager.isConnectedToPlcPrinter()){
            //add the latest list availableManualFeedSizes
            List<RollSizeItem> rollSizeList = newDropdownValuesForDocs(printProfile, printerName);
            // The list is already reduced to one entry per roll size key by
            // newDropdownValuesForDocs.
            dto.setManualFeedRollSizes(rollSizeList);
        }
        dto.setValue(mediaSize);
        dto.setCaption(mediaSizeCaption);
        printProfileLite.setMediaSize(dto);

    }

    /**
     * Builds the PLC dropdown. When the profile uses manual feed and the printer has assigned
     * media, only the manual cut sheets from the server catalogue are offered. Otherwise the list
     * holds the tray cut sheets loaded on the first submission queue, followed by every roll size
     * in the server catalogue. Items sharing a getRollSize key are then removed through
     * Utils.distinctByKey, and a new list is returned.
     */
    private List<RollSizeItem> newDropdownValuesForDocs(final PrintProfile printProfile, final String printerName) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();
        MediaCatalogue catalogue = serverConfiguration.getServerMediaCatalogue();

        List<RollSizeItem> rollSizes = new ArrayList<>();
        if (shouldAddAnyLoadedSize(printProfile, printerName)) {
            addManualFeedSheets(printerName, catalogue, rollSizes);
        } else {
            addRollsAndTrays(contextManager, serverConfiguration, catalogue, rollSizes);
        }

        // The stream follows the insertion order of rollSizes, so in the roll-and-tray case the
        // filter sees tray entries before roll entries.
        return rollSizes.stream()
                .filter(Utils.distinctByKey(rollSizeItem -> rollSizeItem.getRollSize()))
                .collect(Collectors.toList());
    }

    /**
     * Manual-feed variant; the items come from a HashSet, so their order follows the set's
     * iteration order, not the catalogue order.
     */
    private void addManualFeedSheets(final String printerName, final MediaCatalogue catalogue, final List<RollSizeItem> rollSizes) {
        Set<RollSizeItem> rollSizeItems = getSheetSizesInManualFeeders(printerName, catalogue);
        rollSizes.addAll(rollSizeItems);
    }

    /**
     * Reads loaded trays from the status of the first submission queue only, so the server
     * configuration must define at least one queue or index 0 fails.
     */
    private void addRollsAndTrays(final ContextManager contextManager, final ServerConfiguration serverConfiguration, final MediaCatalogue catalogue, final List<RollSizeItem> rollSizes) {
        String queueName = serverConfiguration.getSubmissionQueues()[0].getName();
        MediaCatalogue loadedMediaCatalogue = contextManager.getStatusManager().getLoadedMediaCatalogue(queueName);

        RollSize[] serverRollSizes = catalogue.getRollSizes();
        // Tray sheets come from that queue's loaded catalogue and roll sizes from the server
        // catalogue, so the two lists can describe different sets of media.
        TrayCutSheet[] traySheets = loadedMediaCatalogue.getTrayCutSheets();

        for (TrayCutSheet type : traySheets) {
            // Each tray's media size is wrapped as a RollSizeItem so that trays and rolls share
            // one item type in the dropdown.
            rollSizes.add(new RollSizeItem(type.getMediaSize()));
        }

        for (RollSize type : serverRollSizes) {
            rollSizes.add(new RollSizeItem(type));
        }
    }

    /**
     * Wraps the media size of each manual cut sheet in the server catalogue; duplicates collapse
     * according to RollSizeItem's equals and hashCode.
     */
    private Set<RollSizeItem> getSheetSizesInManualFeeders(final String printerName, final MediaCatalogue catalogue) {
        ManualCutSheet[] manualCutSheets = catalogue.getManualCutSheets();
        Set<RollSizeItem> sheetSizesInManualFeeder = new HashSet<>();
        for (ManualCutSheet manualCutSheet : manualCutSheets) {
            sheetSizesInManualFeeder.add(new RollSizeItem(manualCutSheet.getMediaSize()));
        }
        return sheetSizesInManualFeeder;
    }

    /**
     * True when the printer's assigned media catalogue lists at least one media, and false for an
     * empty array; the printer is looked up through PublisherContextManager.getInstance, not the
     * injected provider.
     */
    protected boolean shouldAddAnyLoadedSize(final String printerName) {
        return PublisherContextManager.getInstance(printerName).getStatusManager().getAssignedMediaCatalogue().getMedias().length > 0;
    }


    /**
     * Both conditions must hold; because && short-circuits, the printer status is queried only
     * when the profile's source policy is manual feed.
     */
    protected boolean shouldAddAnyLoadedSize(final PrintProfile printProfile, final String printerName) {
        return hasDocumentManualFeed(printProfile) && shouldAddAnyLoadedSize(printerName);
    }

    private boolean hasDocumentManualFeed(final PrintProfile printProfile) {
        return MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed == printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
    }

    /**
     * Builds the caption for a document. Automatic sizing yields the generic "any" text,
     * optionally followed by a concrete size on a second line; other policies yield a single size
     * name taken from the profile, the server catalogue or the selection. When the document has no
     * print specification, the print intent's size selection profile stands in for the media
     * selection. composedDocument must be non-null, since its specification is read first.
     */
    public String getMediaSizeCaption(String printerName, PrintProfile documentPrintProfile, ComposedDocument composedDocument) {

        // Stays null here and is handed to getCaptionForRequestedSheetOrRoll, which overwrites or
        // returns it.
        String mediaSizeIntent = null;
        PrintSpecification printSpecification = composedDocument.getPrintSpecification();

        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);

        MediaSizeSelectionPolicy documentSizeSelectionPolicy = documentPrintProfile.getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy();
        MediaSourceSelectionProfile.MediaSourceSelectionPolicy documentSourceSelectionPolicy = documentPrintProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
        // Manual feed forces the automatic caption to "Any Size" and makes a requested sheet show
        // under its own name.
        boolean isManualFeed = (documentSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed);

        MediaSelection mediaSelection = null;
        if (printSpecification != null){
            mediaSelection = printSpecification.getMediaSpecification().getMediaSelection();
        }

        String result;
        if (documentSizeSelectionPolicy == MediaSizeSelectionPolicy.Automatic) {
            if (mediaSelection != null){
                result = getCaptionForAutomatic(composedDocument, contextManager, documentSourceSelectionPolicy, isManualFeed, mediaSelection);
            }else {
                // With no specification, the size comes from the print intent's own profile
                // instead of a resolved selection.
                MediaSizeSelectionProfile mediaSelectionProfile = composedDocument.getPrintIntent().getPrintProfile().getMediaSelectionProfile().getMediaSizeSelectionProfile();
                result = getCaptionForAutomatic(composedDocument, contextManager, documentSourceSelectionPolicy, isManualFeed, mediaSelectionProfile);
            }

        }else {
            result = getCaptionForRequestedSheetOrRoll(documentPrintProfile, composedDocument, mediaSizeIntent, contextManager, documentSizeSelectionPolicy, isManualFeed, mediaSelection);
        }
        return result;
    }

    /**
     * Picks the caption for a non-automatic size policy, in this order: the sheet name when the
     * policy is RequestedSheetSize and a sheet is set; else the roll name; else, for a sheet under
     * another policy, its own name when manually fed or a catalogue-based name otherwise. Returns
     * null when the profile holds neither a roll nor a sheet size.
     */
    private String getCaptionForRequestedSheetOrRoll(PrintProfile documentPrintProfile, ComposedDocument composedDocument, String mediaSizeIntent, ContextManager contextManager, MediaSizeSelectionPolicy documentSizeSelectionPolicy, boolean isManualFeed, MediaSelection mediaSelection) {
        String result;
        if(documentSizeSelectionPolicy == MediaSizeSelectionPolicy.RequestedSheetSize &&
                documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize() != null){
            mediaSizeIntent = documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize().getFriendlyName();
        }else if (documentPrintProfile.getMediaSizeSelectionProfile().getRollSize() != null){
            mediaSizeIntent = documentPrintProfile.getMediaSizeSelectionProfile().getRollSize().getFriendlyName();
        } else if(documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize() != null){
            CutSheetSize cutSheetSize = documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize();
            // A manually fed sheet is shown as requested, with no roll or tray lookup.
            if (isManualFeed){
                if(cutSheetSize != null){
                    mediaSizeIntent = cutSheetSize.getFriendlyName();
                }
            }else {
                // Without a specification, the overload taking a MediaSizeSelectionProfile is used
                // instead; it reads the fallback roll from the print intent and passes false as
                // the orientation flag.
                if (mediaSelection != null){
                    mediaSizeIntent = getCaptionForNonManualFeed(documentPrintProfile, contextManager, mediaSelection);
                }else {
                    MediaSizeSelectionProfile mediaSSelection = composedDocument.getPrintIntent().getPrintProfile().getMediaSelectionProfile().getMediaSizeSelectionProfile();
                    mediaSizeIntent = getCaptionForNonManualFeed(documentPrintProfile, contextManager, mediaSSelection);
                }
            }
        }
        result = mediaSizeIntent;
        return result;
    }

    /**
     * Resolves a sheet size to a caption when it is not manually fed. It first looks for a roll
     * cut sheet in the server catalogue matching the sheet and the selection's orientation, and
     * returns its roll name. Failing that, an explicit tray shows the sheet name; otherwise the
     * roll that MediaHelper derives from the selection is used. Returns null if that roll is null
     * too.
     */
    private String getCaptionForNonManualFeed(PrintProfile documentPrintProfile, ContextManager contextManager, MediaSelection mediaSelection) {

        String result = null;
        MediaCatalogue serverMediaCatalogue = contextManager.getServerConfiguration().getServerMediaCatalogue();

        RollCutSheet rollCutSheet = MediaHelper.getRollCutSheet(serverMediaCatalogue.getRollCutSheets(),
                documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize(), mediaSelection.isSheetOrientedShortEdgeFirst());
        if (rollCutSheet != null) {
            result = rollCutSheet.getRollSize().getFriendlyName();
        } else {
            if (documentPrintProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy() == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitTray) {
                result = documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize().getFriendlyName();
            }else {
                RollSize rollSize = MediaHelper.getRollSize(mediaSelection);
                if (rollSize != null) {
                    result = rollSize.getFriendlyName();
                }
            }

        }
        return result;
    }

    /**
     * Same lookup order as the MediaSelection overload, but the orientation flag given to
     * MediaHelper.getRollCutSheet is fixed to false and the fallback roll is the profile's own
     * roll size.
     */
    private String getCaptionForNonManualFeed(PrintProfile documentPrintProfile, ContextManager contextManager, MediaSizeSelectionProfile mediaSelection) {

        String result = null;
        MediaCatalogue serverMediaCatalogue = contextManager.getServerConfiguration().getServerMediaCatalogue();

        RollCutSheet rollCutSheet = MediaHelper.getRollCutSheet(serverMediaCatalogue.getRollCutSheets(),
                documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize(), false);
        if (rollCutSheet != null) {
            result = rollCutSheet.getRollSize().getFriendlyName();
        } else {
            if (documentPrintProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy() == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitTray) {
                result = documentPrintProfile.getMediaSizeSelectionProfile().getSheetSize().getFriendlyName();
            }else {
                RollSize rollSize = mediaSelection.getRollSize();
                if (rollSize != null) {
                    result = rollSize.getFriendlyName();
                }
            }

        }
        return result;
    }

    /**
     * Computes the automatic caption: the "any" text, plus a second line with the resolved media
     * size unless a non-IPF printer is showing a document whose pages differ in size. For example,
     * with AllAvailableMedia and a resolved size named A0 the result is "Any Size\nA0", while
     * another non-manual policy with no resolved size gives just "Any Loaded Size".
     */
    private String getCaptionForAutomatic(ComposedDocument composedDocument, ContextManager contextManager, MediaSourceSelectionProfile.MediaSourceSelectionPolicy documentSourceSelectionPolicy, boolean isManualFeed, MediaSelection mediaSelection) {
        String mediaSizeIntent = documentSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia ?
                ANY_SIZE : ANY_LOADED_SIZE;

        // A ManualFeed policy would otherwise fall into "Any Loaded Size", so manual feed
        // overrides the source-based choice.
        if (isManualFeed) {
            mediaSizeIntent = ANY_SIZE;
        }

        String result;
        // On non-IPF printers, a document with pages of different sizes has no single size to
        // show, so only the generic text is returned; IPF printers still show the resolved size.
        if (!contextManager.isConnectedToIPFPrinter() && DisplayedDocumentHelper.isMultiPageDifferentSizes(composedDocument)) {
            result = mediaSizeIntent;

        } else {

            MediaSize mediaSize = mediaSelection.getMediaSize(true);
            result = getMediaCaption(mediaSizeIntent, mediaSize);
            if (StringUtils.isEmpty(result)) {
                result = selectCaptionBasedOnType(mediaSelection, mediaSizeIntent);
            }

        }

        return result;
    }

    /**
     * Builds the caption from the roll size when the selection has a roll, and from the sheet size
     * otherwise; falls back to the bare intent text if the result is empty.
     */
    private String selectCaptionBasedOnType(MediaSelection mediaSelection, String mediaSizeIntent) {

        String result;
        if(mediaSelection.getRoll() != null) {
            result = getMediaCaption(mediaSizeIntent, mediaSelection.getRollSize());
        } else {
            result = getMediaCaption(mediaSizeIntent, mediaSelection.getSheetSize());
        }

        if(StringUtils.isEmpty(result)) {
            result = mediaSizeIntent;
        }

        return result;
    }

    /**
     * Profile-based counterpart for documents without a specification. It uses the same "any" text
     * and multi-size shortcut, but the second line shows the profile's roll size, else its sheet
     * size, else nothing.
     */
    private String getCaptionForAutomatic(ComposedDocument composedDocument, ContextManager contextManager,
                                          MediaSourceSelectionProfile.MediaSourceSelectionPolicy documentSourceSelectionPolicy,
                                          boolean isManualFeed, MediaSizeSelectionProfile mediaSelectionProfile) {
        String mediaSizeIntent = documentSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia ?
                ANY_SIZE : ANY_LOADED_SIZE;

        if (isManualFeed) {
            mediaSizeIntent = ANY_SIZE;
        }

        String result;
        if (!contextManager.isConnectedToIPFPrinter() && DisplayedDocumentHelper.isMultiPageDifferentSizes(composedDocument)) {
            result = mediaSizeIntent;
        } else {
            MediaSize mediaSize = null;
            if(mediaSelectionProfile.getRollSize() != null) {
                mediaSize = mediaSelectionProfile.getRollSize();
            }else if(mediaSelectionProfile.getSheetSize() != null){
                mediaSize = mediaSelectionProfile.getSheetSize();
            }
            result = getMediaCaption(mediaSizeIntent, mediaSize);
        }

        return result;
    }

    /**
     * Joins the intent and the size's friendly name with a newline so the client can show them on
     * two lines. A null size returns the intent unchanged, so "Any Loaded Size" stays "Any Loaded
     * Size".
     */
    private String getMediaCaption(String mediaSizeIntent, MediaSize mediaSize) {
        String result;
        if (mediaSize != null) {
            String computedMediaSize = mediaSize.getFriendlyName();
            result = mediaSizeIntent +  "\n" + computedMediaSize;
        } else {
            result = mediaSizeIntent;
        }
        return result;
    }



    /**
     * Applies the size chosen in the client to a document. A null value means nothing was chosen
     * and leaves the document untouched. Otherwise, a new PrintProfile built from the print
     * intent's current profile is stored under the document's starred template name.
     */
    public void updateMediaSize(final String printerName, final ComposedDocument composedDocument, final PrintProfileLite newPrintProfile) {
        Object selectedMediaSize = newPrintProfile.getMediaSize().getValue();
        if (selectedMediaSize != null) {
            PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), selectedMediaSize);
            composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
        }
    }

    /**
     * True only for the ManualFeed source policy; buildNewPrintProfile uses it to decide how the
     * chosen item is parsed.
     */
    public boolean hasManualFeed(final PrintProfile printProfile) {
        return MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed == printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
    }

    /**
     * Builds a copy of the old profile in which only the media selection and finishing parts
     * change. The item is parsed with the old profile's manual-feed flag, so the same dropdown
     * item is read as a manual cut sheet under manual feed and as a roll or tray otherwise.
     */
    private PrintProfile buildNewPrintProfile(final PrintProfile oldPrintProfile, final Object selectedMediaSize) {
        boolean isManualFeed = hasManualFeed(oldPrintProfile);
        MediaSizeSettings settings = MediaSizeSettings.createMediaSizeSettingsFromMediaSelection(selectedMediaSize, isManualFeed, objectMapper);
        MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
        MediaSelectionProfile mediaSelectionProfile = computeNewMediaSelectionProfile(settings, oldMediaSelectionProfile);
        // Finishing is recomputed after the media selection because MediaHelper.resetStrips takes
        // the new source policy; the other six profiles are passed through from the old profile.
        FinishingProfile finishingProfile = MediaHelper.resetStrips(oldPrintProfile, mediaSelectionProfile.getMediaSourceSelectionProfile().getPolicy());

        PrintProfile newPrintProfile = new PrintProfile(mediaSelectionProfile,
                oldPrintProfile.getTransformationProfile(),
                oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(),
                oldPrintProfile.getLayoutProfile(),
                oldPrintProfile.getRenderingProfile(),
                finishingProfile,
                oldPrintProfile.getStampingProfile());
        return newPrintProfile;
    }

    /**
     * Computes, without storing it, the media selection a document would get for a cut method and
     * an optional standard size, starting from the document's current media selection profile.
     */
    public MediaSelectionProfile getMediaSelectionProfileForCutSize(final ComposedDocument doc, final boolean isCutToDrawingSize, Object selectedStandardSize) {
        MediaSizeSettings settings = MediaSizeSettings.createMediaSizeSettingsFromCutMethod(doc, isCutToDrawingSize, selectedStandardSize);
        return computeNewMediaSelectionProfile(settings, doc.getPrintIntent().getPrintProfile().getMediaSelectionProfile());
    }

    /**
     * Template variant: the settings come from the template's profile, which keeps its roll, and
     * the result is returned rather than written to the template.
     */
    public MediaSelectionProfile getMediaSelectionProfileForCutSize(final Template template, final boolean isCutToDrawingSize, final Object selectedStandardSize) {
        PrintProfile oldPrintProfile = template.getPrintProfile();
        MediaSizeSettings mediaSizeSettings = MediaSizeSettings.createMediaSizeSettingsFromCutMethod(template, isCutToDrawingSize, selectedStandardSize);
        MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
        MediaSelectionProfile mediaSelectionProfile = computeNewMediaSelectionProfile(mediaSizeSettings, oldMediaSelectionProfile);
        return mediaSelectionProfile;
    }

    /**
     * Builds the new MediaSelectionProfile. The cut policy is resolved first because every size
     * branch needs it. ANY_LOADED and ANY both switch to automatic sizing with the old matching
     * policy and differ only in the source they reset to; every other selection produces an
     * explicit size profile. The source is replaced only when the settings ask for a reset, and
     * the media type profile is always carried over.
     */
    private MediaSelectionProfile computeNewMediaSelectionProfile(final MediaSizeSettings settings, final MediaSelectionProfile oldMediaSelectionProfile) {
        MediaSizeSelectionProfile oldMediaSizeSelectionProfile = oldMediaSelectionProfile.getMediaSizeSelectionProfile();
        MediaSizeCutPolicy cutPolicy = getCutPolicy(settings, oldMediaSizeSelectionProfile);

        MediaSizeSelectionProfile mediaSizeSelectionProfile = null;
        MediaSourceSelectionProfile mediaSourceSelectionProfile = oldMediaSelectionProfile.getMediaSourceSelectionProfile();

        if (settings.getSizeSelectionPolicy() == MediaSizeSelection.ANY_LOADED) {
            mediaSizeSelectionProfile = MediaSizeSelectionProfile.automaticMediaSizeSelection(oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy(), cutPolicy);
            if (settings.shouldResetMediaSource()) {
                mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
            }
        } else if (settings.getSizeSelectionPolicy() == MediaSizeSelection.ANY) {
            mediaSizeSelectionProfile = MediaSizeSelectionProfile.automaticMediaSizeSelection(oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy(), cutPolicy);
            if (settings.shouldResetMediaSource()) {
                mediaSourceSelectionProfile = MediaSourceSelectionProfile.allAvailableMedia();
            }
        } else {
            // Explicit sizes reset the source to loaded media only, as ANY_LOADED does.
            mediaSizeSelectionProfile = getMediaSizeSelectionProfile(settings, oldMediaSizeSelectionProfile, cutPolicy);
            if (settings.shouldResetMediaSource()) {
                mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
            }
        }

        return MediaSelectionProfile.createProfile(
                oldMediaSelectionProfile.getMediaTypeSelectionProfile(),
                mediaSizeSelectionProfile,
                mediaSourceSelectionProfile);
    }

    /**
     * Dispatches on the resolved cut policy: CutToImageSize goes to the image-size builder, and
     * any other policy to the standard-size builder.
     */
    private MediaSizeSelectionProfile getMediaSizeSelectionProfile(MediaSizeSettings settings,
                                                                   MediaSizeSelectionProfile oldMediaSizeSelectionProfile, MediaSizeCutPolicy cutPolicy) {
        MediaSizeSelectionProfile mediaSizeSelectionProfile;
        if (cutPolicy == MediaSizeCutPolicy.CutToImageSize) {
            mediaSizeSelectionProfile = getMediaSizeForCutToImageSize(settings, oldMediaSizeSelectionProfile);
        } else {
            mediaSizeSelectionProfile = getMediaSizeForCutToStandardSize(settings, oldMediaSizeSelectionProfile);
        }
        return mediaSizeSelectionProfile;
    }

    /**
     * When cutting to the image, a roll is requested directly with the old matching policy.
     * Without a roll, the cut sheet is requested, passing the old cut policy and
     * CutToStandardSize.
     */
    private MediaSizeSelectionProfile getMediaSizeForCutToImageSize(MediaSizeSettings settings,
                                                                    MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
        MediaSizeSelectionProfile mediaSizeSelectionProfile;
        if (settings.getRollSize() != null) {
            mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedRollSize(
                    settings.getRollSize(),
                    oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
        } else {
            mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(
                    settings.getCutSheetSize(),
                    oldMediaSizeSelectionProfile.getMediaSizeCutPolicy(), MediaSizeCutPolicy.CutToStandardSize);
        }
        return mediaSizeSelectionProfile;
    }

    /**
     * Builds the size profile for cutting to a standard size. With a roll, the roll is requested
     * together with the selected standard sheet, or with no sheet when the selection is null or a
     * String. Without a roll or a cut sheet, the selected sheet is requested with
     * NextLargerThenNextSmaller, so the selection must then be null or a CutSheetSize. With a cut
     * sheet, MANUAL settings pass CutToStandardSize and others pass the old current cut policy,
     * each after the old previous cut policy.
     */
    private MediaSizeSelectionProfile getMediaSizeForCutToStandardSize(MediaSizeSettings settings,
                                                                       MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
        RollSize rollSize = settings.getRollSize();
        MediaSizeSelectionProfile mediaSizeSelectionProfile;
        if (rollSize != null) {
            // A String selection carries no sheet size, so it is handled like no selection at all.
            if (settings.getSelectedSheetSize() == null || settings.getSelectedSheetSize() instanceof String) {
                mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(rollSize,
                        null, oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
            } else {
                mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(rollSize,
                        (CutSheetSize) settings.getSelectedSheetSize(), oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
            }
        } else {
            CutSheetSize cutSheetSize = settings.getCutSheetSize();
            if (cutSheetSize == null) {
                mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(null,
                        (CutSheetSize) settings.getSelectedSheetSize(),
                        MediaSizeMatchingPolicy.NextLargerThenNextSmaller);
            } else {
                if (settings.getSizeSelectionPolicy() == MediaSizeSelection.MANUAL) {
                    mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(
                            cutSheetSize,
                            oldMediaSizeSelectionProfile.getPreviousCutPolicy(), MediaSizeCutPolicy.CutToStandardSize);
                } else {
                    mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(cutSheetSize,
                            oldMediaSizeSelectionProfile.getPreviousCutPolicy(), oldMediaSizeSelectionProfile.getMediaSizeCutPolicy());
                }
            }
        }
        return mediaSizeSelectionProfile;
    }

    /**
     * Resolves the cut policy. An explicit flag wins: true gives CutToImageSize and false gives
     * CutToStandardSize. With no flag, TRAY, MANUAL, UNDEFINED and a null selection keep the old
     * current cut policy, while ANY, ANY_LOADED and ROLL take the old previous cut policy. For
     * example, picking a roll from the dropdown creates ROLL settings with a null flag, so the
     * profile's previous cut policy is used.
     */
    private MediaSizeCutPolicy getCutPolicy(final MediaSizeSettings settings, final MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
        if (settings.isCutToDrawingSize != null) {
            return settings.isCutToDrawingSize ? MediaSizeCutPolicy.CutToImageSize : MediaSizeCutPolicy.CutToStandardSize;

        } else if (MediaSizeSelection.ANY != settings.getSizeSelectionPolicy()
                && MediaSizeSelection.ANY_LOADED != settings.getSizeSelectionPolicy()
                && MediaSizeSelection.ROLL != settings.getSizeSelectionPolicy()) {
            return oldMediaSizeSelectionProfile.getMediaSizeCutPolicy();
        }

        return oldMediaSizeSelectionProfile.getPreviousCutPolicy();
    }

    /**
     * Overload of hasManualFeed for callers that already hold the source policy.
     */
    public boolean hasManualFeed(final MediaSourceSelectionProfile.MediaSourceSelectionPolicy sourceSelectionPolicy) {
        return MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed == sourceSelectionPolicy;

    }


    /**
     * Builds the media size block for a template. Unlike the document overload, it sets only a
     * caption, never a value. On IPF printers it creates a new CutSizeDto holding the profile's
     * cut policy and the cut sheets that fit the profile's roll for its media type.
     */
    public void setMediaSize(String printerName,
                             PrintProfile printProfile,
                             PrintProfileLite printProfileLite) {
        MediaCatalogue mediaCatalogue = contextManagerProvider.getContextManager(printerName).getServerConfiguration().getServerMediaCatalogue();
        MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy = printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
        MediaSizeSelectionPolicy templateSizeSelectionPolicy = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy();
        String mediaSizeIntent = null;
        CutSheetSize[] cutSheetSizes = null;
        // Automatic sizing follows the same "any" text rules as getCaptionForAutomatic, but
        // without a size line.
        if (templateSizeSelectionPolicy == MediaSizeSelectionPolicy.Automatic) {
            mediaSizeIntent = mediaSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia ?
                    ANY_SIZE : ANY_LOADED_SIZE;
            if (mediaSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed) {
                mediaSizeIntent = ANY_SIZE;
            }
        } else {
            // mediaSizeIntent is still null here and comes back unchanged when the profile names
            // no roll, no sheet and no invalid size.
            mediaSizeIntent = getMediaSizeForManualSize(printProfile, mediaCatalogue, mediaSourceSelectionPolicy, mediaSizeIntent);
        }
        CutSizeDTO cutSizeDTO = new CutSizeDTO();
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        if (contextManager.isConnectedToIPFPrinter()) {
            cutSheetSizes = MediaSizeHelper.getCutSheetSizesInRollSize(printerName, printProfile.getMediaTypeSelectionProfile().getMediaType(), printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile().getRollSize());
            CutSheetDTO[] cutSheetsDTO = MediaSizeHelper.convertToDTO(cutSheetSizes);
            cutSizeDTO.setCutPolicy(printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy());
            printProfileLite.setCutSizeDto(cutSizeDTO);

            printProfileLite.getCutSizeDto().setAvailableCutSheets(cutSheetsDTO);
            // The first cut sheet is preselected, so the helper must return at least one size.
            printProfileLite.getCutSizeDto().setCutSheetSize(cutSheetsDTO[0]);
        }
        MediaSizeDTO dto = new MediaSizeDTO();
        //If Connected to PLC printer
        if(contextManager.isConnectedToPlcPrinter()){
            //add the latest list availableManualFeedSizes
            List<RollSizeItem> rollSizeList = newDropdownValuesForDocs(printProfile, printerName);
            dto.setManualFeedRollSizes(rollSizeList);
        }
        dto.setCaption(mediaSizeIntent);
        printProfileLite.setMediaSize(dto);

    }

    /**
     * Caption for a non-automatic template: the roll name if a roll is set. Otherwise, for a
     * sheet, its own name under manual feed or a catalogue lookup under other feeds. Otherwise,
     * when the profile holds an invalid media size name, that invalid size's id. The incoming
     * intent is returned when none of these apply.
     */
    private String getMediaSizeForManualSize(
            PrintProfile printProfile,
            MediaCatalogue mediaCatalogue,
            MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy,
            String mediaSizeIntent) {
        if (printProfile.getMediaSizeSelectionProfile().getRollSize() != null) {
            mediaSizeIntent = printProfile.getMediaSizeSelectionProfile().getRollSize().getFriendlyName();
        } else if (printProfile.getMediaSizeSelectionProfile().getSheetSize() != null) {
            if (hasManualFeed(mediaSourceSelectionPolicy)) {
                mediaSizeIntent = printProfile.getMediaSizeSelectionProfile().getSheetSize().getFriendlyName();
            } else {
                mediaSizeIntent = getMediaSizeForNoManualFeed(printProfile, mediaCatalogue);
            }
        }else if(printProfile.getMediaSizeSelectionProfile().getInvalidMediaSizeName() != null){
            mediaSizeIntent = printProfile.getMediaSizeSelectionProfile().getInvalidMediaSizeId();
        }
        return mediaSizeIntent;
    }

    /**
     * Finds a caption for a sheet that is not manually fed by searching the server catalogue's
     * default media type in three steps. It tries a tray cut sheet with the flag true, then a roll
     * cut sheet with the flag true (using its roll name), then a tray cut sheet with the flag
     * false. The last result is dereferenced directly, so one of the three lookups must find a
     * match.
     */
    private String getMediaSizeForNoManualFeed(PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
        TrayCutSheet trayCutSheet = mediaCatalogue.lookupTrayCutSheet(
                mediaCatalogue.getDefaultMediaType().getUniqueId(),
                printProfile.getMediaSizeSelectionProfile().getSheetSize().getUniqueId(),
                true);

        String mediaSizeIntent;
        if (trayCutSheet != null) {
            mediaSizeIntent = trayCutSheet.getCutSheetSize().getFriendlyName();
        } else {
            RollCutSheet rollCutSheet = mediaCatalogue.lookupRollCutSheet(
                    mediaCatalogue.getDefaultMediaType().getUniqueId(),
                    printProfile.getMediaSizeSelectionProfile().getSheetSize().getUniqueId(),
                    true);
            if (rollCutSheet != null) {
                mediaSizeIntent = rollCutSheet.getRollSize().getFriendlyName();
            } else {
                trayCutSheet = mediaCatalogue.lookupTrayCutSheet(
                        mediaCatalogue.getDefaultMediaType().getUniqueId(),
                        printProfile.getMediaSizeSelectionProfile().getSheetSize().getUniqueId(),
                        false);
                mediaSizeIntent = trayCutSheet.getCutSheetSize().getFriendlyName();
            }
        }
        return mediaSizeIntent;
    }

    /**
     * Applies a chosen size to a template in place by replacing its whole PrintProfile; mediaSize
     * must be non-null because its toString is read while parsing.
     */
    public void updateMediaSize(String printerName, Template template, Object mediaSize) {
        PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), mediaSize);
        template.setPrintProfile(printProfile);
    }


    /**
     * Normalised form of a media size choice, built from a dropdown item, a cut-method change or
     * an existing profile. It holds either a roll size or a cut sheet size, depending on the
     * constructor used. It also holds a nullable cut-to-drawing flag (null means the cut policy is
     * taken from the old profile), the selection kind, the selected standard size as an untyped
     * object, and whether the media source should be reset.
     */
    private static class MediaSizeSettings {

        /**
         * Token strings compared with the selected item's toString. Inside this class they shadow
         * the outer caption constants of the same names, so here ANY_SIZE means "ANY_SIZE", not
         * "Any Size".
         */
        private final static String ANY_LOADED_SIZE = "ANY_LOADED_SIZE";
        private final static String ANY_SIZE = "ANY_SIZE";

        /**
         * Keys read from the map form of a selected item; the nested maps under ATTRIBUTES and
         * DESCRIPTION are read with the keys listed after them.
         */
        public static final String VERSION_NUMBER = "versionNumber";
        public static final String ATTRIBUTES = "attributes";
        public static final String DESCRIPTION = "description";
        public static final String UNIQUE_ID = "uniqueId";
        public static final String ROLL = "roll";
        public static final String FRIENDLY_NAME = "friendlyName";
        public static final String FRIENDLY_ANNOTATION = "friendlyAnnotation";
        public static final String WIDTH = "width";
        public static final String SIZE_1 = "size1";
        public static final String SIZE_2 = "size2";
        private RollSize rollSize;
        private CutSheetSize cutSheetSize;
        private final Boolean isCutToDrawingSize;
        private MediaSizeSelection sizeSelection;
        private Object selectedStandardSize;
        /**
         * Defaults to true. Only the non-manual paths of createMediaSizeSettingsFromMediaSelection
         * leave it true for computeNewMediaSelectionProfile; createFromPrintProfile also leaves it
         * true, but its result serves only as input to the cut-method factories.
         */
        private boolean shouldResetMediaSource = true;

        /**
         * Roll-based constructor; the cut sheet stays null.
         */
        private MediaSizeSettings(final RollSize rollSize,
                                  final Boolean isCutToDrawingSize,
                                  final MediaSizeSelection sizeSelection,
                                  final Object selectedStandardSize) {
            this.rollSize = rollSize;
            this.isCutToDrawingSize = isCutToDrawingSize;
            this.selectedStandardSize = selectedStandardSize;
            setSizeSelectionPolicy(sizeSelection);
        }

        /**
         * Cut-sheet constructor; the roll stays null.
         */
        private MediaSizeSettings(final CutSheetSize cutSheetSize,
                                  final Boolean isCutToDrawingSize,
                                  final MediaSizeSelection sizeSelection,
                                  final Object selectedStandardSize) {
            this.cutSheetSize = cutSheetSize;
            this.isCutToDrawingSize = isCutToDrawingSize;
            this.selectedStandardSize = selectedStandardSize;
            setSizeSelectionPolicy(sizeSelection);
        }

        /**
         * Settings for a cut-method change on a document. When cutting to a standard size with a
         * concrete CutSheetSize chosen, the roll is taken from the resolved media selection and
         * the kind becomes ROLL. Otherwise the profile's roll and selection kind are kept. Neither
         * path resets the media source, so only the size part of the profile changes.
         */
        public static MediaSizeSettings createMediaSizeSettingsFromCutMethod(final ComposedDocument cd,
                                                                             final boolean isCutToDrawingSize,
                                                                             Object selectedStandardSize) {
            MediaSizeSettings settings = createFromPrintProfile(cd.getPrintIntent().getPrintProfile());

            MediaSizeSettings mediaSizeSettings;
            if (!isCutToDrawingSize && selectedStandardSize instanceof CutSheetSize) {
                // Reads the roll from the print specification, which must be present on this path.
                mediaSizeSettings = new MediaSizeSettings(
                        cd.getPrintSpecification().getMediaSpecification().getMediaSelection().getRollSize(),
                        isCutToDrawingSize,
                        MediaSizeSelection.ROLL,
                        selectedStandardSize);
                mediaSizeSettings.setShouldResetMediaSource(false);
            } else {
                mediaSizeSettings = new MediaSizeSettings(settings.getRollSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(), selectedStandardSize);
                mediaSizeSettings.setShouldResetMediaSource(false);
            }
            return mediaSizeSettings;
        }

        /**
         * Template counterpart: keeps the profile's selection kind and its roll when one is set,
         * applies the new cut flag and standard size, and never resets the media source.
         */
        public static MediaSizeSettings createMediaSizeSettingsFromCutMethod(final Template template,
                                                                             final boolean isCutToDrawingSize, Object selectedStandardSize) {
            PrintProfile printProfile = template.getPrintProfile();
            MediaSizeSettings settings = createFromPrintProfile(printProfile);

            MediaSizeSettings mediaSizeSettings;
            if (settings.getRollSize() != null) {
                mediaSizeSettings = new MediaSizeSettings(settings.getRollSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(), selectedStandardSize);
            } else {
                mediaSizeSettings = new MediaSizeSettings(settings.getCutSheetSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(), selectedStandardSize);
            }

            mediaSizeSettings.setShouldResetMediaSource(false);
            return mediaSizeSettings;
        }

        /**
         * Parses an item chosen in the client. The two token strings become ANY_LOADED or ANY, and
         * any other item must be a Map. Under manual feed the map is read as a cut sheet with
         * MANUAL. Otherwise, an item whose uniqueId is empty or lacks "roll" becomes a TRAY cut
         * sheet, and one whose id contains it becomes a ROLL roll size.
         */
        public static MediaSizeSettings createMediaSizeSettingsFromMediaSelection(final Object selectedItem,
                                                                                  final boolean isManualCutSheetSize, ObjectMapper objectMapper) {
            RollSize specifiedRollSize = null;
            CutSheetSize specifiedCutSheetSize = null;
            MediaSizeSelection sizeSelection = null;
            boolean isTray = false;

            if (selectedItem.toString().equals(ANY_LOADED_SIZE)) {
                sizeSelection = MediaSizeSelection.ANY_LOADED;
            } else if (selectedItem.toString().equals(ANY_SIZE)) {
                sizeSelection = MediaSizeSelection.ANY;
            } else {
                // Unchecked cast: a non-token item must be a Map with String keys, or a
                // ClassCastException is thrown here.
                Map<String, Object> itemAsMap = (Map<String, Object>) selectedItem;
                String uniqueId = (String) itemAsMap.get(UNIQUE_ID);

                if (isManualCutSheetSize) {
                    specifiedCutSheetSize = extractCutSheetInfo(itemAsMap, objectMapper);
                    sizeSelection = MediaSizeSelection.MANUAL;
                } else {
                    // contains is case-sensitive, so only ids with a lowercase "roll" are read as
                    // rolls.
                    if (StringUtils.isEmpty(uniqueId) || !uniqueId.contains(ROLL)) {
                        isTray = true;
                        specifiedCutSheetSize = extractCutSheetInfo(itemAsMap, objectMapper);
                        sizeSelection = MediaSizeSelection.TRAY;

                    } else {
                        specifiedRollSize = extractRollSizeInfo(itemAsMap, objectMapper, uniqueId);
                        sizeSelection = MediaSizeSelection.ROLL;
                    }
                }

            }

            // Manual-feed settings fix the flag to false, which getCutPolicy maps to
            // CutToStandardSize, and keep the media source; tray and roll settings leave the flag
            // null and reset the source. For example, the ANY_SIZE token under manual feed gives
            // ANY with no cut sheet, so sizing turns automatic, the cut policy becomes
            // CutToStandardSize, and the manual source stays.
            if (isManualCutSheetSize) {
                MediaSizeSettings mediaSizeSettings = new MediaSizeSettings(specifiedCutSheetSize, false, sizeSelection, null);
                mediaSizeSettings.setShouldResetMediaSource(false);
                return mediaSizeSettings;
            } else if (isTray) {
                return new MediaSizeSettings(specifiedCutSheetSize, null, sizeSelection, null);
            } else {
                // Tokens chosen outside manual feed also end here with a null roll, which
                // computeNewMediaSelectionProfile does not read for ANY or ANY_LOADED.
                return new MediaSizeSettings(specifiedRollSize, null, sizeSelection, null);
            }
        }


        /**
         * Derives settings from an existing profile. The flag is true only for CutToImageSize.
         * Automatic sizing maps to ANY for AllAvailableMedia and to ANY_LOADED otherwise; explicit
         * sizing maps to ROLL when a roll is set and to TRAY otherwise. Only the roll size is
         * carried over, never the sheet size.
         */
        private static MediaSizeSettings createFromPrintProfile(final PrintProfile printProfile) {
            boolean isCutToDrawingSize = true;
            MediaSizeSettings mediaSizeSettings = null;
            MediaSizeCutPolicy  cutPolicy = printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy();
            isCutToDrawingSize = (cutPolicy == MediaSizeCutPolicy.CutToImageSize);
            RollSize rollSize = printProfile.getMediaSizeSelectionProfile().getRollSize();
            MediaSizeSelectionPolicy selectionPolicy = printProfile.getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy();
            MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy = printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
            MediaSizeSelection mediaSizeSelection;
            if (selectionPolicy == MediaSizeSelectionPolicy.Automatic) {
                if (mediaSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia) {
                    mediaSizeSelection = MediaSizeSelection.ANY;
                } else {
                    mediaSizeSelection = MediaSizeSelection.ANY_LOADED;
                }
            } else {
                if (rollSize != null) {
                    mediaSizeSelection = MediaSizeSelection.ROLL;
                } else {
                    //TODO && cutsheet size == null
                    mediaSizeSelection = MediaSizeSelection.TRAY;
                }
            }
            mediaSizeSettings = new MediaSizeSettings(rollSize, isCutToDrawingSize, mediaSizeSelection, null);
            return mediaSizeSettings;
        }

        /**
         * Rebuilds a RollSize from its map form, using the id already read by the caller;
         * versionNumber must be an Integer or absent.
         */
        private static RollSize extractRollSizeInfo(Map<String, Object> itemAsMap, ObjectMapper objectMapper, String uniqueId) {
            Integer versionNumber = (Integer) itemAsMap.get(VERSION_NUMBER);
            RollSizeAttributes attributes = getRollSizeAttributes(itemAsMap);
            ResourceDescription description = getResourceDescription(itemAsMap);
            return new RollSize(uniqueId,description, attributes, versionNumber);
        }

        /**
         * The description entry must be a nested map: a missing entry fails on the null map, while
         * missing names inside it become null.
         */
        private static ResourceDescription getResourceDescription(Map<String, Object> itemAsMap) {
            Map<String,Object> descriptionAsMap =  (Map<String,Object>) itemAsMap.get(DESCRIPTION );
            String friendlyName =  (String) descriptionAsMap.get(FRIENDLY_NAME);
            String friendlyAnnotation = (String) descriptionAsMap.get(FRIENDLY_ANNOTATION);
            return new ResourceDescription(friendlyName, friendlyAnnotation);
        }

        /**
         * Width must be present as an Integer, since the Object is cast to int; a Long or null
         * value throws.
         */
        private static RollSizeAttributes getRollSizeAttributes(Map<String, Object> itemAsMap) {
            Map<String,Object> attributesAsMap =  (Map<String,Object>) itemAsMap.get(ATTRIBUTES);
            int width = (int) attributesAsMap.get(WIDTH);
            RollSizeAttributes attributes = new RollSizeAttributes(width);
            return attributes;
        }

        /**
         * Rebuilds a CutSheetSize from its map form, reading the id, the version, the two size
         * attributes and the description.
         */
        private static CutSheetSize extractCutSheetInfo(Map<String, Object> itemAsMap, ObjectMapper objectMapper) {
            String uniqueId = (String) itemAsMap.get(UNIQUE_ID);
            Integer versionNumber = (Integer) itemAsMap.get(VERSION_NUMBER);
            CutSheetSizeAttributes attributes = getCutSheetSizeAttributes(itemAsMap);
            ResourceDescription description = getResourceDescription(itemAsMap);
            return new CutSheetSize(uniqueId, description, attributes, versionNumber);
        }

        /**
         * Both size1 and size2 must be Integer values, for the same reason as the roll width.
         */
        private static CutSheetSizeAttributes getCutSheetSizeAttributes(Map<String, Object> itemAsMap) {
            Map<String,Object> attributesAsMap =  (Map<String,Object>) itemAsMap.get(ATTRIBUTES);
            int size1 = (int) attributesAsMap.get(SIZE_1);
            int size2 = (int) attributesAsMap.get(SIZE_2);
            CutSheetSizeAttributes attributes = new CutSheetSizeAttributes(size1, size2);
            return attributes;

        }

        public RollSize getRollSize() {
            return rollSize;
        }

        public CutSheetSize getCutSheetSize() {
            return cutSheetSize;
        }

        public MediaSizeSelection getSizeSelectionPolicy() {
            return sizeSelection;
        }

        /**
         * Both constructors use this setter to store the selection kind.
         */
        public void setSizeSelectionPolicy(final MediaSizeSelection sizeSelection) {
            this.sizeSelection = sizeSelection;
        }

        /**
         * Typed as Object because the selection may be a CutSheetSize, a String or null, as
         * getMediaSizeForCutToStandardSize checks.
         */
        public Object getSelectedSheetSize() {
            return selectedStandardSize;
        }

        public boolean shouldResetMediaSource() {
            return shouldResetMediaSource;
        }

        public void setShouldResetMediaSource(boolean shouldResetMediaSource) {
            this.shouldResetMediaSource = shouldResetMediaSource;
        }
    }

    /**
     * Kinds of media size choice: ANY and ANY_LOADED mean automatic sizing, ROLL and TRAY an
     * explicit size from a roll or a tray, and MANUAL a manually fed sheet.
     */
    private enum MediaSizeSelection {
        ANY, ANY_LOADED, ROLL, TRAY, MANUAL, UNDEFINED;
    }


    /**
     * Applies the cut-method settings to the document's current media selection profile and
     * returns the result without storing it, as getMediaSelectionProfileForCutSize does for a
     * document.
     */
    public MediaSelectionProfile getMediaSelectionProfile(final ComposedDocument cd, final boolean isCutToDrawingSize, Object selectedStandardSize) {
        MediaSizeSettings settings = MediaSizeSettings.createMediaSizeSettingsFromCutMethod(cd, isCutToDrawingSize, selectedStandardSize);
        return computeNewMediaSelectionProfile(settings, cd.getPrintIntent().getPrintProfile().getMediaSelectionProfile());
    }
}
