// Stand-in for the missing printing SDK: finds how the printer best prints a document.
package com.syveno.publisher.client.logic.api;

import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.able.FoldRestriction;
import com.syveno.publisher.client.data.able.MediaRestriction;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.layout.ImageAlignmentOnMedia;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.resources.ManualCutSheet;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.HardwareConstraints;
import com.syveno.publisher.client.data.server.UserSplitRules;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.HorizontalAlignment;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.settings.InputOrientation;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.settings.ShiftSettings;
import com.syveno.publisher.client.data.settings.VerticalAlignment;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.ImageOrientationPolicy;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile.MediaSourceSelectionPolicy;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Chooses a document's media from the printer's catalogue and lays its first page out on it. Sizes
 * are in SDK units. A layout turns the page first as the input orientation reads it (portrait,
 * landscape, its legend brought to the corner of the CAD standard, 180 degrees more for the extra
 * rotation), then puts it on the media: with rotation 0 the page's width runs across the media (the
 * roll width), with 90 along the feed. Unless a fixed rotation is asked for, the long edge goes
 * across when the image fits that way (less media), else the short edge.
 */
public class AutoBehaviorManager {
    /** Sizes within 1 mm count as equal. */
    private static final long TOLERANCE = SettingUnits.mmToUnit(1);
    private static final long UNBOUNDED = Long.MAX_VALUE / 4;
    /** Scale 1.0 in setting units. */
    private static final double UNIT_SCALE = SettingUnits.UNITS_PER_COEFFICIENT;

    private final ContextManager contextManager;

    AutoBehaviorManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * The media the profile asks for among the media its source offers (falling back to the whole
     * catalogue when those lack it), laid out; null when the printer has none. An automatic size is
     * the narrowest media holding the image at its requested scale, else (next smaller) the widest.
     */
    public PrintSolution getBestPrintSolution(ComposedDocument document) {
        PrintProfile profile = document.getPrintIntent().getPrintProfile();
        MediaCatalogue catalogue = catalogue();
        MediaSelection chosen = choose(document, candidates(profile, profile.getMediaSelectionProfile()
                .getMediaSourceSelectionProfile(), catalogue));
        if (chosen == null) {
            chosen = choose(document, candidates(profile, MediaSourceSelectionProfile.allAvailableMedia(), catalogue));
        }
        return chosen == null ? null : new PrintSolution(chosen, layout(document, chosen));
    }

    /** The queues of the stand-in's printers are their only queue: as getBestPrintSolution(document). */
    public PrintSolution getBestPrintSolution(ComposedDocument document, UserSplitRules splitRules) {
        return getBestPrintSolution(document);
    }

    /** The widest roll of the required (else the default) media type, whatever the image needs. */
    public PrintSolution createDefaultPrintSolution(ComposedDocument document) {
        PrintProfile profile = document.getPrintIntent().getPrintProfile();
        MediaCatalogue catalogue = catalogue();
        MediaType type = profile.getMediaTypeSelectionProfile().getMediaType();
        MediaType wanted = type != null ? type : catalogue.getDefaultMediaType();
        return Arrays.stream(catalogue.getMedias()).filter(m -> m instanceof Roll r && r.getMediaType().equals(wanted))
                .map(m -> selection(m, profile, wanted)).max(Comparator.comparingLong(AutoBehaviorManager::across))
                .map(m -> new PrintSolution(m, layout(document, m))).orElse(null);
    }

    /** The layout on the media of the document's print specification; null before it has one. */
    public PrintLayout getPrintLayout(ComposedDocument document) {
        MediaSelection media = media(document);
        return media == null ? null : layout(document, media);
    }

    /** Why the media cannot be folded when the delivery is folded; null when it can or is not folded. */
    public FoldRestriction getFoldRestriction(ComposedDocument document) {
        MediaSelection media = media(document);
        if (media == null || !delivers(document, OutputDelivery.Value.FoldedDelivery)) {
            return null;
        }
        HardwareConstraints constraints = constraints();
        boolean type = !constraints.getFoldableMediaTypeList().contains(media.getMediaType());
        boolean size = media.getRollSize() == null || !constraints.isFoldable(media.getRollSize());
        return type && size ? FoldRestriction.CannotFoldMediaTypeAndSize
                : type ? FoldRestriction.CannotFoldMediaType : size ? FoldRestriction.CannotFoldMediaSize : null;
    }

    /** CannotTDTMediaType when the integrated receiving tray is asked for a media type it cannot take. */
    public OutputRestriction getOutputRestriction(ComposedDocument document) {
        MediaSelection media = media(document);
        return media != null && delivers(document, OutputDelivery.Value.IntegratedReceivingTray)
                && constraints().getUnTDTAbleMediaTypeList().contains(media.getMediaType())
                ? OutputRestriction.CannotTDTMediaType : null;
    }

    /** NoMediaCompatibleWithDelivery when the asked delivery takes none of the printer's media types. */
    public MediaRestriction[] getMediaRestrictions(ComposedDocument document) {
        HardwareConstraints constraints = constraints();
        boolean none = delivers(document, OutputDelivery.Value.FoldedDelivery) && constraints.getFoldableMediaTypeList().isEmpty()
                || delivers(document, OutputDelivery.Value.IntegratedReceivingTray)
                && constraints.getUnTDTAbleMediaTypeList().containsAll(Arrays.asList(catalogue().getMediaTypes()));
        return none ? new MediaRestriction[] {MediaRestriction.NoMediaCompatibleWithDelivery} : new MediaRestriction[0];
    }

    private MediaCatalogue catalogue() {
        return contextManager.getServerConfiguration().getServerMediaCatalogue();
    }

    private HardwareConstraints constraints() {
        return contextManager.getServerConfiguration().getDefaultSubmissionQueue().getHardwareConstraints();
    }

    private static MediaSelection media(ComposedDocument document) {
        PrintSpecification specification = document.getPrintSpecification();
        return specification == null ? null : specification.getMediaSpecification().getMediaSelection();
    }

    private static boolean delivers(ComposedDocument document, OutputDelivery.Value value) {
        PrintSpecification specification = document.getPrintSpecification();
        OutputDelivery delivery = specification == null ? null : specification.getFinishingSpecification().getOutputDelivery();
        return delivery != null && delivery.getValue() == value;
    }

    /** The media the source offers, of the required media type, as selections. */
    private List<MediaSelection> candidates(PrintProfile profile, MediaSourceSelectionProfile source, MediaCatalogue catalogue) {
        MediaType required = profile.getMediaTypeSelectionProfile().getMediaType();
        MediaType type = required != null ? required : catalogue.getDefaultMediaType();
        List<Object> media = new ArrayList<>();
        MediaSourceSelectionPolicy policy = source.getPolicy();
        if (policy == MediaSourceSelectionPolicy.ExplicitRoll) {
            media.add(source.getRoll());
        } else if (policy == MediaSourceSelectionPolicy.ExplicitTray) {
            media.add(source.getTrayCutSheet());
        } else if (policy == MediaSourceSelectionPolicy.ManualFeed) {
            media.addAll(Arrays.asList(catalogue.getManualCutSheets()));
        } else if (policy == MediaSourceSelectionPolicy.LoadedMediaOnly) {
            for (FeederStatus feeder : contextManager.requireConnection().getFeederStatuses()) {
                String typeId = feeder.getAssignedMediaTypeName();
                String size = feeder.getAssignedMediaSizeName();
                media.add(feeder.getType() == FeederType.RollFeeder ? catalogue.lookupRollByNames(typeId, size)
                        : catalogue.lookupTrayCutSheetByNames(typeId, size, feeder.getType() == FeederType.PortraitSheetFeeder));
            }
        } else {
            media.addAll(Arrays.asList(catalogue.getMedias()));
        }
        List<MediaSelection> selections = new ArrayList<>();
        for (Object medium : media) {
            MediaSelection selection = medium == null ? null : selection(medium, profile, type);
            if (selection != null && (required == null || required.equals(selection.getMediaType()))) {
                selections.add(selection);
            }
        }
        // narrowest first, the default media type first among equals
        selections.sort(Comparator.comparingLong(AutoBehaviorManager::across)
                .thenComparing(m -> !catalogue.getDefaultMediaType().equals(m.getMediaType())));
        return selections;
    }

    /** A roll (cut as the profile says), a tray's sheets or a manual sheet (of the given type). */
    private static MediaSelection selection(Object medium, PrintProfile profile, MediaType type) {
        MediaSizeSelectionProfile size = profile.getMediaSizeSelectionProfile();
        boolean automatic = size.getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.Automatic;
        if (medium instanceof Roll roll) {
            return new MediaSelection(roll.getMediaType(), roll, roll.getRollSize(), null, automatic,
                    size.getMediaSizeCutPolicy() == MediaSizeCutPolicy.CutToStandardSize, false);
        } else if (medium instanceof TrayCutSheet tray) {
            return new MediaSelection(tray.getMediaType(), null, null, tray.getCutSheetSize(), automatic, true, tray.isShortEdgeFirst());
        } else if (medium instanceof ManualCutSheet sheet) {
            return new MediaSelection(type, null, null, (CutSheetSize) sheet.getMediaSize(), automatic, true, true);
        }
        return null;
    }

    /** The candidate the profile's media size asks for, null when none. */
    private MediaSelection choose(ComposedDocument document, List<MediaSelection> candidates) {
        MediaSizeSelectionProfile size = document.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile();
        RollSize rollSize = size.getRollSize();
        CutSheetSize sheet = size.getSheetSize();
        // a standard sheet of no given size or roll: the size matching the image, as automatic
        boolean matched = size.getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.RequestedSheetSize && sheet == null && rollSize == null;
        switch (matched ? MediaSizeSelectionPolicy.Automatic : size.getMediaSizeSelectionPolicy()) {
            case Automatic -> {
                for (MediaSelection candidate : candidates) {
                    if (!place(document, candidate, true).clipped()) {
                        return candidate;
                    }
                }
                return size.getMediaSizeMatchingPolicy() == MediaSizeMatchingPolicy.NextLargerThenNextSmaller
                        && !candidates.isEmpty() ? candidates.get(candidates.size() - 1) : null;
            }
            case RequestedRollSize -> {
                return candidates.stream().filter(m -> rollSize != null && rollSize.equals(m.getRollSize())).findFirst().orElse(null);
            }
            default -> {
                if (sheet == null) {
                    return candidates.stream().filter(m -> rollSize != null && rollSize.equals(m.getRollSize())).findFirst().orElse(null);
                }
                for (MediaSelection m : candidates) {
                    if (m.getRollSize() == null && sheet.equals(m.getSheetSize())) {
                        return m;
                    }
                }
                for (MediaSelection m : candidates) {
                    long width = across(m);
                    boolean shortEdge = Math.abs(width - sheet.getShortEdgeWidth()) <= TOLERANCE;
                    if (m.getRollSize() != null && (rollSize == null ? shortEdge || Math.abs(width - sheet.getLongEdgeLength()) <= TOLERANCE
                            : rollSize.equals(m.getRollSize()))) {
                        return new MediaSelection(m.getMediaType(), m.getRoll(), m.getRollSize(), sheet, false, true, shortEdge);
                    }
                }
                return null;
            }
        }
    }

    /** Width across the media: the roll width, or the sheet edge fed first. */
    private static long across(MediaSelection media) {
        if (media.getRollSize() != null) {
            return media.getRollSize().getAttributes().getWidth();
        }
        CutSheetSize sheet = media.getSheetSize();
        return sheet == null ? UNBOUNDED : media.isSheetOrientedShortEdgeFirst() ? sheet.getShortEdgeWidth() : sheet.getLongEdgeLength();
    }

    /** Length along the feed: the sheet's other edge, unbounded on a roll cut to the image. */
    private static long along(MediaSelection media) {
        CutSheetSize sheet = media.getSheetSize();
        if (sheet == null) {
            return UNBOUNDED;
        }
        return Math.abs(across(media) - sheet.getShortEdgeWidth()) <= TOLERANCE ? sheet.getLongEdgeLength() : sheet.getShortEdgeWidth();
    }

    private PrintLayout layout(ComposedDocument document, MediaSelection media) {
        PrintProfile profile = document.getPrintIntent().getPrintProfile();
        Placement placement = place(document, media, false);
        LayoutProfile.AlignmentProfile alignment = profile.getLayoutProfile().getAlignmentProfile();
        ImageAlignment imageAlignment = alignment.getDefaultAlignmentValue() == null ? ImageAlignment.Automatic
                : alignment.getDefaultAlignmentValue();
        HorizontalAlignment h = imageAlignment.getHorizontalAlignment();
        VerticalAlignment v = imageAlignment.getVerticalAlignment();
        // the page's width runs across the media at rotation 0 and 180
        boolean widthAcross = placement.turns() % 2 == 0;
        boolean clipWidth = widthAcross ? placement.clipAcross() : placement.clipAlong();
        boolean clipHeight = widthAcross ? placement.clipAlong() : placement.clipAcross();
        PrintLayout layout = new PrintLayout();
        layout.rotationAppliedOnPrinter = RotationAppliedOnPrinter.fromAutomaticBehaviourRotation(placement.turns() * 90);
        layout.imageScaleFactor = (int) Math.round(placement.scale() * UNIT_SCALE);
        layout.clipBits = new ClipBits(clipWidth && h != HorizontalAlignment.LeftOfImage, clipWidth && h != HorizontalAlignment.RightOfImage,
                clipHeight && v != VerticalAlignment.TopOfImage, clipHeight && v != VerticalAlignment.BottomOfImage);
        layout.imageAlignmentOnMedia = onMedia(imageAlignment);
        layout.shiftSettings = new ShiftSettings(alignment.getShiftEnabled(), alignment.getHorizontalShiftValue(),
                alignment.getVerticalShiftValue(), alignment.getVerticalShiftEnabled());
        return layout;
    }

    private static ImageAlignmentOnMedia onMedia(ImageAlignment alignment) {
        VerticalAlignment v = alignment.getVerticalAlignment();
        return switch (alignment.getHorizontalAlignment()) {
            case LeftOfImage -> v == VerticalAlignment.TopOfImage ? ImageAlignmentOnMedia.TopLeftOfMedia
                    : v == VerticalAlignment.BottomOfImage ? ImageAlignmentOnMedia.BottomLeftOfMedia : ImageAlignmentOnMedia.LeftOfMedia;
            case RightOfImage -> v == VerticalAlignment.TopOfImage ? ImageAlignmentOnMedia.TopRightOfMedia
                    : v == VerticalAlignment.BottomOfImage ? ImageAlignmentOnMedia.BottomRightOfMedia : ImageAlignmentOnMedia.RightOfMedia;
            case Automatic -> ImageAlignmentOnMedia.Automatic;
            default -> ImageAlignmentOnMedia.CenterOfMedia;
        };
    }

    /** Total quarter turns (clockwise), scale and which way the image passes the media's edges. */
    private record Placement(int turns, double scale, boolean clipAcross, boolean clipAlong) {
        boolean clipped() {
            return clipAcross || clipAlong;
        }
    }

    /**
     * Places the first page on the media. While matching (choosing an automatic size) scaling to
     * fit is left out: the media is matched to the image as it is.
     */
    private Placement place(ComposedDocument document, MediaSelection media, boolean matching) {
        PageAttributes[] pages = document.getDocumentAttributes().getPageAttributesArray();
        if (pages.length == 0) {
            return new Placement(0, 1, false, false);
        }
        PrintProfile profile = document.getPrintIntent().getPrintProfile();
        int turns = inputTurns(document, profile.getInputOrientationProfile().getInputOrientation(), pages[0]);
        long w = turns % 2 == 0 ? pages[0].getWidth() : pages[0].getHeight();
        long h = turns % 2 == 0 ? pages[0].getHeight() : pages[0].getWidth();
        long across = across(media);
        long along = along(media);
        ImageOrientationPolicy policy = profile.getTransformationProfile().getImageOrientationPolicy();
        int[] printerTurns;
        int fixed = policy == null ? -1 : switch (policy) {
            case Rotate0 -> 0;
            case Rotate90 -> 1;
            case Rotate180 -> 2;
            case Rotate270 -> 3;
            default -> -1;
        };
        if (fixed >= 0) {
            printerTurns = new int[] {Math.floorMod(fixed - turns, 4)};
        } else {
            int longAcross = w >= h ? 0 : 1;
            printerTurns = policy == ImageOrientationPolicy.PrintShortEdgeFirst ? new int[] {1 - longAcross}
                    : new int[] {longAcross, 1 - longAcross};
        }
        // the first way that is not clipped, at the largest scale
        Placement best = null;
        for (int q : printerTurns) {
            long a = q % 2 == 0 ? w : h;
            long b = q % 2 == 0 ? h : w;
            double scale = scale(profile.getLayoutProfile().getScaleProfile(), a, b, across, along, matching,
                    media.isAutomaticSizeSelection());
            Placement placement = new Placement((turns + q) % 4, scale, a * scale > across + TOLERANCE, b * scale > along + TOLERANCE);
            if (best == null || best.clipped() && !placement.clipped()
                    || best.clipped() == placement.clipped() && placement.scale() > best.scale() + 1e-6) {
                best = placement;
            }
        }
        return best;
    }

    /** Quarter turns of the page as the input orientation reads it, plus two for the extra rotation. */
    private static int inputTurns(ComposedDocument document, InputOrientation orientation, PageAttributes page) {
        ImageOrientation.Value reading = orientation.getImageOrientation() == null ? null : orientation.getImageOrientation().getValue();
        int turns = 0;
        if (reading == ImageOrientation.Value.Portrait) {
            turns = page.getWidth() > page.getHeight() ? 1 : 0;
        } else if (reading == ImageOrientation.Value.Landscape) {
            turns = page.getHeight() > page.getWidth() ? 1 : 0;
        } else if (reading == ImageOrientation.Value.CadOrientation) {
            turns = legendTurns(document, orientation);
        }
        CorrectionMode correction = orientation.getCorrectionMode();
        return (turns + (correction != null && correction.getValue() == CorrectionMode.Value.Extra180 ? 2 : 0)) % 4;
    }

    /**
     * Quarter turns bringing the legend (detected, or placed by hand) to the corner of the CAD
     * standard: bottom right (Standard, Afnor) or top left (Ericsson).
     */
    private static int legendTurns(ComposedDocument document, InputOrientation orientation) {
        LegendPositionMode.Value mode = orientation.getLegendPositionMode() == null ? null : orientation.getLegendPositionMode().getValue();
        String legend = null;
        if (mode == LegendPositionMode.Value.Automatic
                && document.getDocumentAttributes().getLegendPosition() != DocumentAttributes.LegendPosition.Unspecified) {
            legend = document.getDocumentAttributes().getLegendPosition().name();
        } else if (mode == LegendPositionMode.Value.Manual && orientation.getLegendPosition() != null
                && orientation.getLegendPosition().getValue() != null) {
            legend = orientation.getLegendPosition().getValue().name();
        }
        if (legend == null) {
            return 0;
        }
        List<String> clockwise = List.of("TopLeft", "TopRight", "BottomRight", "BottomLeft");
        CadOrientationMode cad = orientation.getCadOrientationMode();
        String target = cad != null && cad.getValue() == CadOrientationMode.Value.Ericsson ? "TopLeft" : "BottomRight";
        return Math.floorMod(clockwise.indexOf(target) - clockwise.indexOf(legend), 4);
    }

    /**
     * The scale of the scale mode (0 one to one, 1 custom, 2 reduce to fit, 3 scale to fit, 4 to
     * custom width, 5 fit to sheet) for an image of a across and b along, kept within the queue's
     * scale range. While matching, fitting is left out; on media matched to the image, scaling to
     * fit only reduces.
     */
    private double scale(LayoutProfile.ScaleProfile profile, long a, long b, long across, long along, boolean matching,
            boolean matched) {
        double fit = Math.min((double) across / Math.max(1, a), (double) along / Math.max(1, b));
        int mode = profile.getDefaultScaleMode();
        double scale = matching && (mode == 2 || mode == 3) ? 1 : switch (mode) {
            case 0 -> 1;
            case 1 -> profile.getDefaultScaleValue() / UNIT_SCALE;
            case 2 -> Math.min(1, fit);
            case 4 -> profile.getCustomWidthValue() > 0 ? (double) profile.getCustomWidthValue() / Math.max(1, a) : 1;
            case 5 -> profile.getStandardSizeShortEdge() > 0 ? Math.min((double) profile.getStandardSizeShortEdge()
                    / Math.max(1, Math.min(a, b)), (double) profile.getStandardSizeLongEdge() / Math.max(1, Math.max(a, b))) : 1;
            default -> matched ? Math.min(1, fit) : fit;
        };
        Capability range = contextManager.getServerConfiguration().getDefaultSubmissionQueue().getCapabilitiesManager()
                .getCapability("ID_ScaleFactor");
        if (range != null && range.getAllowedRanges().length > 0 && range.getAllowedRanges()[0] instanceof NumericValueRange r) {
            scale = Math.max(r.getMin() / UNIT_SCALE, Math.min(r.getMax() / UNIT_SCALE, scale));
        }
        return scale;
    }
}
