/*
 * Builds what a user interface shows for a composed print document: a multiline tooltip, error and
 * warning checks, and a WarningDTO made of toasts plus the setting tiles to highlight. The tooltip
 * resolves text through TranslationUtilities, while most toast texts are resource keys passed
 * through unchanged. getWarnings runs four collectors that append to one shared toast list in a
 * fixed order, then calls setModes. setModes updates a static mode shared by every caller and
 * thread. Once that mode reaches ERROR_MODE, setModes never changes it again.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.model.printprofile.warning.ToastDTO;
import com.obdeza.ops.model.printprofile.warning.ToastIconType;
import com.obdeza.ops.model.printprofile.warning.WarningDTO;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.InputOrientation;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.specification.SpecificationStatus;
import com.syveno.publisher.client.logic.composition.DocumentScaleHelper;
import com.syveno.util.resources.OceMessageFormat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class DisplayedDocumentHelper {

    private static final Logger log = LoggerFactory.getLogger(DisplayedDocumentHelper.class);

    /**
     * Resource key placed as-is in the info toast for cropped documents.
     */
    private static final String INFO_CROPPED_DOCUMENT_ID = "info.cropped.document";

    private static final String EMPTY_TEXT = "";
    /**
     * Page-count threshold: a count above it means a multipage document.
     */
    private static final int ONE_PAGE = 1;

    /**
     * Resource identifiers. Some are resolved by TranslationUtilities; others travel unresolved as
     * toast text.
     */
    private static final String DOCUMENT_PRINTING_NOT_ALLOWED = "CompositionViewDocumentPermissionsError.printingNotAllowed";
    private static final String DOCUMENT_ANALYZE_ERROR = "tracking.WKF_reason.error.analyzingDoc";
    private static final String MEDIA_SOURCE_IS_EMPTY = "warning.mediaSourceEmpty";
    private static final String LEGEND_NOT_ON_TOP = "foldConstraint.message.legendNotOnTop";
    private static final String ATTENTION_REQUIRED = "foldConstraint.message.documentAttention";
    private static final String LEGEND_DETECTION_WARNING_MESSAGE = "warning.message.legendDetectionFailed";
    private static final String CLIPPING_WARNING = "warning.clip";
    private static final String MEDIA_TYPE_NOT_LOADED_WARNING = "warning.mediaTypeNotLoaded";
    private static final String MEDIA_SIZE_NOT_LOADED_WARNING = "warning.mediaSizeNotLoaded";
    private static final String MEDIA_NOT_LOADED_WARNING = "warning.mediaNotLoaded";
    private static final String SCALE_HAS_EXCEEDED_RANGE = "warning.ScaleExceededRange";
    private static final String SCALE_FACTOR_TO_BIG = "CompositionViewDocumentPermissionsError.autoOfRangeScale.singleSelection";
    private static final String INFO_ONLY_FIRST_PAGE = "settings.info.onlyfirst";
    private static final String INFO_ONLY_SAME_SETTINGS_AS_FIRST_PAGE = "settings.info.sameSettingsAsFirstPage";
    private static final String LOADED_AS_A_SINGLE_FILE = "warning.DocumentCouldNotBeSplit";
    private static final String SCALE_FIRST_PAGE_SMALLER = "warning.scale.multipage.first.page.smaller";
    private static final String GENERIC_RESOURCE_UNKNOWN = "GenericResource.Unknown";

    /**
     * Legend position keys, used by both LegendPositionConverter and getComputedLegendInDoc.
     */
    private static final String LEGEND_POS_TOP_LEFT = "imageOrientation.value.topLeft";
    private static final String LEGEND_POS_TOP_RIGHT = "imageOrientation.value.topRight";
    private static final String LEGEND_POS_BOTTOM_LEFT = "imageOrientation.value.bottomLeft";
    private static final String LEGEND_POS_BOTTOM_RIGHT = "imageOrientation.value.bottomRight";


    /**
     * Static, so it is shared across all documents and threads. It holds one of the *_MODE values
     * and is written only through setMode from setModes.
     */
    private static int mode;
    public static final int NORMAL_MODE = 0;
    public static final int ERROR_MODE = 1;
    public static final int WARNING_MODE = 2;
    public static final int INFO_MODE = 3;

    /**
     * getDisplayValue multiplies by this twice and divides once, which rounds a coefficient to a
     * percentage with two decimals.
     */
    private static final float COEFFICIENT_TO_PERCENTAGE = 100.0F;

    private DisplayedDocumentHelper() {
    }

    /**
     * Maps the four manual legend positions to display text. The text is resolved once, when this
     * nested class is first initialised.
     */
    private static class LegendPositionConverter {
        private static final Map<LegendPosition.Value, String> mapValues = new HashMap<>();

        static {
            mapValues.put(LegendPosition.Value.TopLeft, TranslationUtilities.getString(LEGEND_POS_TOP_LEFT));
            mapValues.put(LegendPosition.Value.TopRight, TranslationUtilities.getString(LEGEND_POS_TOP_RIGHT));
            mapValues.put(LegendPosition.Value.BottomLeft, TranslationUtilities.getString(LEGEND_POS_BOTTOM_LEFT));
            mapValues.put(LegendPosition.Value.BottomRight, TranslationUtilities.getString(LEGEND_POS_BOTTOM_RIGHT));
        }

        static String getStringValue(final LegendPosition.Value value) {
            // Returns null for a null or unmapped value. getTooltipText then leaves out the legend
            // line.
            return mapValues.get(value);
        }

    }

    /**
     * Returns true only for more than one page where some page differs in height or width from the
     * first. For example, pages 100x200, 100x200 and 120x200 return true at the third page. An
     * empty or single-page array returns false. The loop also compares the first page with itself,
     * which never matches as different.
     */
    public static boolean isMultiPageDifferentSizes(final ComposedDocument selectedDocument) {
        final PageAttributes[] pageAttributesArray = selectedDocument.getDocumentAttributes().getPageAttributesArray();
        if (pageAttributesArray.length > ONE_PAGE) {
            long height = pageAttributesArray[0].getHeight();
            long width = pageAttributesArray[0].getWidth();
            for (final PageAttributes pageAttributes : pageAttributesArray) {
                if (height != pageAttributes.getHeight() || width != pageAttributes.getWidth()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return tooltip text to be displayed for a composed document
     */
    public static String getTooltipText(final ComposedDocument document) {
        String tooltipDocumentName = TranslationUtilities.getString("CompositionViewTooltipDocumentName");
        String tooltipEmulation = TranslationUtilities.getString("CompositionViewTooltipEmulation");
        String tooltipLegend = TranslationUtilities.getString("imageOrientation.label.legendPosition");
        DocumentSource documentSource = document.getDocumentSource();
        String documentFullName = documentSource.getCanonicalPath();
        DocumentAttributes documentAttributes = document.getDocumentAttributes();
        String emulation = documentAttributes.getEmulation();

        // Automatic-legend detection is read from the print intent's profile, not from the print
        // specification used for legendMode below.
        InputOrientation io = document.getPrintIntent().getPrintProfile().getInputOrientationProfile().getInputOrientation();
        boolean ofa = io.getLegendPositionMode().getValue() == LegendPositionMode.Value.Automatic;
        boolean fold = false;
        // fold stays false unless a print specification exists and its output delivery is
        // FoldedDelivery.
        if (document.getPrintSpecification() != null && document.getPrintSpecification().getFinishingSpecification().getOutputDelivery() != null) {
            fold = ((OutputDelivery.Value) document.getPrintSpecification().getFinishingSpecification().getOutputDelivery().getValue()).equals(OutputDelivery.Value.FoldedDelivery);
        }

        // Default text. It remains if the switch below throws before assigning.
        String legendInDoc = TranslationUtilities.getString(GENERIC_RESOURCE_UNKNOWN);
        String computedLegendInDoc = EMPTY_TEXT;
        boolean showComputedLegend = false;
        LegendPositionMode legendMode = getLegendPositionMode(document);
        LegendPosition legendPosition = getLegendPosition(document);
        try {
            // requireNonNull throws when no legend mode could be found. A Manual mode with no
            // legend position also throws. Both are caught below, leaving the unknown text.
            switch ((LegendPositionMode.Value) Objects.requireNonNull(legendMode).getValue()) {
                case Automatic:
                    legendInDoc = TranslationUtilities.getInstance().toString("ofa.title");
                    break;
                case CadStandard:
                    showComputedLegend = true;
                    legendInDoc = TranslationUtilities.getInstance().toString("image.imageOrientation.matchCadChoice");
                    // If this call throws, legendInDoc already holds the CAD-choice text and
                    // showComputedLegend is true, so the tooltip shows an empty computed legend.
                    computedLegendInDoc = getComputedLegendInDoc(document, ofa, fold);
                    break;
                case Manual:
                    legendInDoc = LegendPositionConverter.getStringValue((LegendPosition.Value) legendPosition.getValue());
                    break;
                case None:
                    legendInDoc = TranslationUtilities.getInstance().toString("ofa.nolegend");
                    break;
            }
        } catch (NullPointerException e) {
            log.error("legendMode error: " + e);
        }
        // The actual page count is shown only for Assigned documents; every other status shows the
        // unknown text.
        String tooltipNbPages = TranslationUtilities.getString("document.attributes.page_count") + ": " + (document.getDocumentStatus() == ComposedDocument.DocumentStatus.Assigned
                ? documentAttributes.getPageAttributesArray().length : TranslationUtilities.getString(GENERIC_RESOURCE_UNKNOWN));
        // Always built, but appended only in the CadStandard case.
        String computedLegend = "\n" + TranslationUtilities.getString("imageOrientation.legendPosition.computedLegend") + " " + computedLegendInDoc;
        String templateName = EMPTY_TEXT;
        if (document.getTemplateName() != null) {
            // Text after the marker's length is appended to the translated factory-default name.
            // For example, "@DEFAULT_NAME_KEY@ 2" becomes the factory-default name followed by "
            // 2".
            if (document.getTemplateName().contains("@DEFAULT_NAME_KEY@")) {
                String templateSufix = document.getTemplateName().substring("@DEFAULT_NAME_KEY@".length());
                templateName = TranslationUtilities.getString("templateManagement.value.factoryDefaultTemplateName") + templateSufix;
            } else {
                templateName = document.getTemplateName();
            }
        }
        // The emulation line appears only when formatEmulation returns non-null. The legend line
        // appears only when legendInDoc is non-null.
        String info = tooltipDocumentName + ": " + documentFullName + "\n"
                + (TranslationUtilities.formatEmulation(emulation) != null ? tooltipEmulation + ": " + TranslationUtilities.formatEmulation(emulation) + "\n" : EMPTY_TEXT)
                + (legendInDoc != null ? tooltipLegend + ": " + legendInDoc + (showComputedLegend ? computedLegend : EMPTY_TEXT) + "\n" : EMPTY_TEXT)
                + tooltipNbPages + "\n"
                + TranslationUtilities.getString("jobName.tooltip.template", new String[]{templateName}) + "\n";
        String hotFolderText = TranslationUtilities.getString("preferences.submeniu.hotfolder");
        if (document.isHotFolderDocument()) {
            info = info + "\n" + hotFolderText + ": " + document.getHotFolderName();
        }

        // The status text is appended with no separator, and the whole tooltip gets a leading
        // newline.
        info = "\n" + getInfoDocumentStatus(document, info);
        return info;
    }

    /**
     * Returns empty when the legend is automatic and delivery is folded. Otherwise Standard and
     * Afnor give bottom-right, Ericsson gives top-left, and any other mode gives empty. It is
     * reached only from the CadStandard branch, after getLegendPositionMode found a non-null chain
     * down to the input orientation.
     */
    private static String getComputedLegendInDoc(ComposedDocument document, boolean ofa, boolean fold) {
        if (ofa && fold) {
            return EMPTY_TEXT;
        }
        switch ((CadOrientationMode.Value) document.getPrintSpecification().getImageSpecification().getInputOrientation().getCadOrientationMode().getValue()) {
            case Standard:
            case Afnor:
                return TranslationUtilities.getString(LEGEND_POS_BOTTOM_RIGHT);
            case Ericsson:
                return TranslationUtilities.getString(LEGEND_POS_TOP_LEFT);
        }
        return EMPTY_TEXT;
    }

    /**
     * Appends one status text directly to info, without a separator. An Assigned document shows
     * its selected media type's friendly name. An unlisted status gets the unknown-status text.
     */
    private static String getInfoDocumentStatus(ComposedDocument document, String info) {
        ComposedDocument.DocumentStatus status = document.getDocumentStatus();
        switch (status) {
            case NotInterpreted:
                info += TranslationUtilities.getString("CompositionViewDocumentNotInterpreted");
                break;
            case Interpreted:
                info += (TranslationUtilities.getString("CompositionViewDocumentInterpreted"));
                break;
            case Unadapted:
                info += (TranslationUtilities.getString("CompositionViewDocumentUnadapted"));
                break;
            case Assigned:
                PrintSpecification printSpec = document.getPrintSpecification();
                final MediaSelection mediaSelection = printSpec.getMediaSpecification().getMediaSelection();
                info += mediaSelection.getMediaType().getFriendlyName();
                break;
            case InterpretationError:
                // Reason codes 4, 5 and 6 each select their own message; any other code falls back
                // to the generic interpretation error.
                final int reason = document.getDocumentAttributes().getAttributesUnknownReason();
                switch (reason) {
                    case 4:
                        info += TranslationUtilities.getString("CompositionViewDocumentNoPostscriptLicenseError");
                        break;
                    case 5:
                        info += TranslationUtilities.getString("CompositionViewDocumentInterpretationTimeOut");
                        break;
                    case 6:
                        info += TranslationUtilities.getString("jobComposition.error.fileNameTooLong");
                        break;
                    default:
                        info += TranslationUtilities.getString("CompositionViewDocumentInterpretationError");
                        break;
                }
                break;
            case AnalyzingError:
                // The document name is passed as the message argument, wrapped in double quotes.
                info += TranslationUtilities.getString(DOCUMENT_ANALYZE_ERROR, new String[]{"\"" + document.getName() + "\""});
                break;
            case AssignmentError:
                info += TranslationUtilities.getString("CompositionViewDocumentAssignmentError");
                break;
            case ResizeErrorDueToPermissions:
                info += TranslationUtilities.getString("CompositionViewDocumentPermissionsError");
                break;
            case PrintingNotAllowed:
                info += TranslationUtilities.getString(DOCUMENT_PRINTING_NOT_ALLOWED);
                break;
            case MediaTypeNotCompatibleWithAnyDelivery:
                info += TranslationUtilities.getString("settings.contradiction.mediaCannotGoToOutput");
                break;
            default:
                info += TranslationUtilities.getString("CompositionViewDocumentUnknownStatus");
                break;
        }
        return info;
    }

    /**
     * Returns null unless every link from print specification to legend position is present.
     */
    private static LegendPosition getLegendPosition(ComposedDocument document) {
        LegendPosition legendPosition = null;
        if (document.getPrintSpecification() != null && document.getPrintSpecification().getImageSpecification() != null && document.getPrintSpecification().getImageSpecification().getInputOrientation() != null && document.getPrintSpecification().getImageSpecification().getInputOrientation().getLegendPosition() != null) {
            legendPosition = document.getPrintSpecification().getImageSpecification().getInputOrientation().getLegendPosition();
        }
        return legendPosition;
    }

    /**
     * Returns null unless every link from print specification to legend position mode is present.
     */
    private static LegendPositionMode getLegendPositionMode(ComposedDocument document) {
        LegendPositionMode legendMode = null;
        if (document.getPrintSpecification() != null && document.getPrintSpecification().getImageSpecification() != null
                && document.getPrintSpecification().getImageSpecification().getInputOrientation() != null && document.getPrintSpecification().getImageSpecification().getInputOrientation().getLegendPositionMode() != null) {
            legendMode = document.getPrintSpecification().getImageSpecification().getInputOrientation().getLegendPositionMode();
        }
        return legendMode;
    }

    /**
     * A document without a print specification never counts as having a warning.
     */
    public static boolean checkDocumentWarning(ComposedDocument document) {
        return document.getPrintSpecification() != null && document.getPrintSpecification().getSpecificationStatus().hasWarning();
    }

    /**
     * Six document statuses are errors by themselves. Any other status, such as Assigned, is an
     * error only if a print specification exists and its status reports an error.
     */
    public static boolean checkDocumentError(ComposedDocument document) {
        ComposedDocument.DocumentStatus documentStatus = document.getDocumentStatus();

        if (documentStatus == ComposedDocument.DocumentStatus.AnalyzingError
                || documentStatus == ComposedDocument.DocumentStatus.AssignmentError
                || documentStatus == ComposedDocument.DocumentStatus.ResizeErrorDueToPermissions
                || documentStatus == ComposedDocument.DocumentStatus.InterpretationError
                || documentStatus == ComposedDocument.DocumentStatus.PrintingNotAllowed
                || documentStatus == ComposedDocument.DocumentStatus.MediaTypeNotCompatibleWithAnyDelivery) {
            return true;
        } else {
            PrintSpecification printSpecification = document.getPrintSpecification();
            return printSpecification != null && printSpecification.getSpecificationStatus().hasError();
        }
    }

    /**
     * Collects toasts and tiles to highlight for one document and updates the shared static mode.
     */
    public static WarningDTO getWarnings(ComposedDocument composedDocument, boolean isIPF) {
        // loading warning DTOs
        WarningDTO warningDTO = new WarningDTO();
        List<ToastDTO> toasts = new ArrayList<>();
        List<SettingType> tilesToColourOrange = new ArrayList<>();

        // Empty defaults let every collector and setModes run when the document has no print
        // specification.
        SpecificationStatus specificationStatus = new SpecificationStatus();
        ArrayList<SpecificationStatus.StatusType> statusArray = new ArrayList<>();
        if (composedDocument.getPrintSpecification() != null) {
            specificationStatus = composedDocument.getPrintSpecification().getSpecificationStatus();
            // Copies the status list, so the collectors work on a snapshot.
            statusArray = new ArrayList<>(specificationStatus.getStatus());
        }

        // Call order fixes toast order: specification warnings, then page and crop info, then the
        // analysis warning, then the scale hint.
        addWarnings(composedDocument, toasts, tilesToColourOrange, statusArray);
        addInfoMessages(composedDocument, isIPF, toasts);
        addDocumentAnalysisWarning(composedDocument, toasts, tilesToColourOrange);
        addScaleInfoMessage(composedDocument, toasts);

        // Runs after the collectors but reads the document and status directly, not the collected
        // toasts.
        setModes(composedDocument, specificationStatus);

        warningDTO.setToasts(toasts);
        warningDTO.setTilesToColour(tilesToColourOrange);
        return warningDTO;
    }

    /**
     * Adds at most one info toast. This happens only for a multipage document whose profile
     * default scale mode equals 4, when some page is taller or wider than the first. For example,
     * a first page of 100x100 and a second of 100x150 add the toast.
     */
    private static void addScaleInfoMessage(ComposedDocument composedDocument, List<ToastDTO> toasts) {
        final PageAttributes[] pageAttributesArray = composedDocument.getDocumentAttributes().getPageAttributesArray();

        if (pageAttributesArray.length > ONE_PAGE && composedDocument.getPrintIntent().getPrintProfile().getLayoutProfile().getScaleProfile().getDefaultScaleMode() == 4) {
            final PageAttributes firstPageAttributes = pageAttributesArray[0];
            for (final PageAttributes pageAttributes : pageAttributesArray) {
                if (pageAttributes.getHeight() > firstPageAttributes.getHeight() || pageAttributes.getWidth() > firstPageAttributes.getWidth()) {
                    toasts.add(new ToastDTO(SCALE_FIRST_PAGE_SMALLER, ToastIconType.INFO));
                    return;
                }
            }
        }
    }

    /**
     * Only a message with non-whitespace text produces the warning toast and the SCALE tile.
     */
    private static void addDocumentAnalysisWarning(ComposedDocument composedDocument, List<ToastDTO> toasts, List<SettingType> tilesToColourOrange) {
        final String analysisWarningMessage = composedDocument.getAnalysisWarningMessage();
        if (StringUtils.hasText(analysisWarningMessage)) {
            toasts.add(new ToastDTO(analysisWarningMessage, ToastIconType.WARNING));
            tilesToColourOrange.add(SettingType.SCALE);
        }
    }

    /**
     * Walks the statuses from last to first, so toasts appear in reverse status order.
     * warningMessage carries over between iterations. A status that sets no message of its own,
     * such as ErrorFoldPackageWidth or an unlisted type, therefore re-offers the previous message,
     * and the set rejects it; if such a status comes first, nothing is added.
     */
    private static void addWarnings(ComposedDocument composedDocument, List<ToastDTO> toasts, List<SettingType> tilesToColourOrange, ArrayList<SpecificationStatus.StatusType> statusArray) {
        String warningMessage = null;
        // Deduplicates by message text. The first occurrence met in reverse order keeps its icon
        // type.
        Set<String> uniqueMessages = new HashSet<>();
        for (int index = statusArray.size() - 1; index >= 0; index--) {
            ToastIconType toastIconType = ToastIconType.WARNING;
            switch (statusArray.get(index)) {
                case WarningLegendNotOnTop:
                    warningMessage = getCaption(composedDocument, LEGEND_NOT_ON_TOP);
                    break;
                case WarningLegendDetectionFailed:
                    warningMessage = getCaption(composedDocument, LEGEND_DETECTION_WARNING_MESSAGE);
                    break;
                case WarningClip:
                    warningMessage = getCaption(composedDocument, CLIPPING_WARNING);
                    break;
                case WarningMediaTypeNotLoaded:
                    warningMessage = getCaption(composedDocument, MEDIA_TYPE_NOT_LOADED_WARNING);
                    // The tiles list is not deduplicated. For example, WarningMediaNotLoaded and
                    // WarningEmptyMediaSource both add MEDIA_SOURCE.
                    tilesToColourOrange.add(SettingType.MEDIA_TYPE);
                    break;
                case WarningMediaSizeNotLoaded:
                    warningMessage = getCaption(composedDocument, MEDIA_SIZE_NOT_LOADED_WARNING);
                    tilesToColourOrange.add(SettingType.MEDIA_SIZE);
                    break;
                case WarningMediaNotLoaded:
                    warningMessage = getCaption(composedDocument, MEDIA_NOT_LOADED_WARNING);
                    tilesToColourOrange.add(SettingType.MEDIA_SOURCE);
                    break;
                case WarningUndefined:
                    warningMessage = getCaption(composedDocument, ATTENTION_REQUIRED);
                    tilesToColourOrange.add(SettingType.PRINT_DELIVERY);
                    break;
                case WarningScaleOutOfMaxRange:
                    toastIconType = ToastIconType.INFO;
                    // The range bound is converted by getDisplayValue before being formatted into
                    // the message.
                    final int maxRange = composedDocument.getPrintSpecification().getLayoutSpecification().getCustomScaleRange().getMax();
                    final String[] arguments = {getDisplayValue(maxRange)};
                    warningMessage = OceMessageFormat.format(SCALE_HAS_EXCEEDED_RANGE, arguments);
                    tilesToColourOrange.add(SettingType.SCALE);
                    break;
                case WarningScaleOutOfMinRange:
                    toastIconType = ToastIconType.INFO;
                    final int minRange = composedDocument.getPrintSpecification().getLayoutSpecification().getCustomScaleRange().getMin();
                    final String[] arguments2 = {getDisplayValue(minRange)};
                    warningMessage = OceMessageFormat.format(SCALE_HAS_EXCEEDED_RANGE, arguments2);
                    tilesToColourOrange.add(SettingType.SCALE);
                    break;
                case WarningScaleFactorTooBig:
                    toastIconType = ToastIconType.INFO;
                    // getCaption appends the document's maximum scale to this key.
                    warningMessage = getCaption(composedDocument, SCALE_FACTOR_TO_BIG);
                    tilesToColourOrange.add(SettingType.SCALE);
                    break;
                case WarningFileIsProtectedAndMultipage:
                    warningMessage = getCaption(composedDocument, LOADED_AS_A_SINGLE_FILE);
                    break;
                case WarningEmptyMediaSource:
                    warningMessage = getCaption(composedDocument, MEDIA_SOURCE_IS_EMPTY);
                    tilesToColourOrange.add(SettingType.MEDIA_SOURCE);
                    break;
                case ErrorFoldPackageWidth:
                    toastIconType = ToastIconType.ERROR;
                    tilesToColourOrange.add(SettingType.PRINT_DELIVERY);
                    break;
            }

            if (warningMessage != null && uniqueMessages.add(warningMessage)) {
                toasts.add(new ToastDTO(warningMessage, toastIconType));
            }
        }
    }

    /**
     * Priority is error, then warning, then info, then normal. Info applies to multipage, cropped,
     * or info-status documents. An analysis message that is non-null but blank still selects
     * warning mode, although addDocumentAnalysisWarning adds no toast for it.
     */
    private static void setModes(ComposedDocument composedDocument, SpecificationStatus ss) {
        if (mode != ERROR_MODE) {
            if (ss.hasError()) {
                setMode(ERROR_MODE);
            } else if (ss.hasWarning() || composedDocument.getAnalysisWarningMessage() != null) {
                setMode(WARNING_MODE);
            } else if (composedDocument.getDocumentAttributes().getPageCount() > ONE_PAGE || composedDocument.isCroppedDocument() || ss.hasInfo()) {
                setMode(INFO_MODE);
            } else {
                setMode(NORMAL_MODE);
            }
        }
    }

    /**
     * For IPF, the two keys are joined with a dot into one toast text, not two toasts. A cropped
     * document adds a separate info toast.
     */
    private static void addInfoMessages(ComposedDocument composedDocument, boolean isIPF, List<ToastDTO> toasts) {
        if (composedDocument.getDocumentAttributes().getPageCount() > ONE_PAGE) {
            String infoMessage = INFO_ONLY_FIRST_PAGE;
            if (isIPF) {
                infoMessage += ("." + INFO_ONLY_SAME_SETTINGS_AS_FIRST_PAGE);
            }
            toasts.add(new ToastDTO(infoMessage, ToastIconType.INFO));
        }

        if (composedDocument.isCroppedDocument()) {
            toasts.add(new ToastDTO(INFO_CROPPED_DOCUMENT_ID, ToastIconType.INFO));
        }
    }

    private static void setMode(int mode) {
        DisplayedDocumentHelper.mode = mode;
    }

    /**
     * Converts a unit value to a coefficient, then to a percentage rounded to two decimals, with a
     * floor of 1. For example, a coefficient of 0.12345 becomes 1234.5, rounds to 1235, and gives
     * 12.35, printed as "12.35". A coefficient of 0.005 gives 0.5, raised to "1". The pattern
     * drops trailing zeros, so 2.50 prints as "2.5".
     */
    private static String getDisplayValue(final float customScale) {
        Float scaleValue = SettingUnits.unitToCoefficient(customScale);
        scaleValue = scaleValue * COEFFICIENT_TO_PERCENTAGE * COEFFICIENT_TO_PERCENTAGE;
        scaleValue = (float) Math.round(scaleValue);
        scaleValue = scaleValue / COEFFICIENT_TO_PERCENTAGE;
        scaleValue = Math.max(1f, scaleValue);
        return new DecimalFormat("##.##").format(scaleValue);
    }

    /**
     * Returns an identifier string, not translated text. For SCALE_FACTOR_TO_BIG it joins the key
     * and the maximum scale's display value with "|||". For example, a display value of "12.35"
     * gives the key followed by "|||12.35".
     */
    private static String getCaption(ComposedDocument currentComposedDocument, final String translationIdentifier) {
        String showMessage;

        if (DOCUMENT_ANALYZE_ERROR.equals(translationIdentifier)) {
            showMessage = DOCUMENT_ANALYZE_ERROR.replace(" {0}", EMPTY_TEXT);
        } else if (DOCUMENT_PRINTING_NOT_ALLOWED.equalsIgnoreCase(translationIdentifier)) {
            showMessage = DOCUMENT_PRINTING_NOT_ALLOWED;
        } else if (SCALE_FACTOR_TO_BIG.equals(translationIdentifier)) {
            final int maxValue = DocumentScaleHelper.getMaximumScale(currentComposedDocument);
            showMessage = SCALE_FACTOR_TO_BIG + "|||" + getDisplayValue(maxValue);
        } else {
            showMessage = translationIdentifier;
        }
        return showMessage;
    }


}
