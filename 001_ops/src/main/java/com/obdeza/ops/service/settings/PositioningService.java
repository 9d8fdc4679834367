/*
 * Converts between the positioning settings of a print profile or print specification and the
 * PositioningDTO carried in a PrintProfileLite. The two updatePosition methods read the DTO and
 * clone the old layout profile. They write alignment, shift offsets, the vertical-shift flag and
 * the margins flag into the clone, then build a new PrintProfile that reuses the old one's other
 * sub-profiles and hand it to the template or the composed document. Offsets going into a profile
 * are converted from the user's inch or millimetre preference into printer units, bounded by shift
 * ranges derived from the first submission queue's capabilities. setPosition converts them back
 * when it fills the DTO.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PositioningDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ShiftConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.settings.ShiftSettings;
import com.syveno.publisher.client.data.settings.proxima.LayoutSettings;
import com.syveno.publisher.client.data.specification.LayoutSpecification;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

@Service
public class PositioningService {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 1;

    /**
     * Does nothing when the lite profile carries no position. Otherwise the document's current
     * print profile is rebuilt from the DTO and stored back under the starred template name.
     */
    public void updatePosition(
            String printerName,
            ComposedDocument composedDocument,
            PrintProfileLite printProfileLite) {
        PositioningDTO position = printProfileLite.getPosition();
        if (position != null) {
            PrintProfile printProfile = buildNewPrintProfile(
                    printerName,
                    composedDocument.getPrintIntent().getPrintProfile(),
                    position);
            composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
        }
    }

    /**
     * positioningDTO must not be null, because computeLayoutProfile reads it directly. The
     * template's profile is replaced by the rebuilt one rather than changed in place.
     */
    public void updatePosition(String printerName, Template template, PositioningDTO positioningDTO) {
        final PrintProfile printProfile = buildNewPrintProfile(printerName, template.getPrintProfile(), positioningDTO);
        template.setPrintProfile(printProfile);
    }

    /**
     * Only the layout profile differs from the old profile. Every other sub-profile is handed to
     * the new PrintProfile as the same object the old profile returns.
     */
    private PrintProfile buildNewPrintProfile(
            String printerName,
            final PrintProfile oldPrintProfile,
            PositioningDTO positioningDTO){
        LayoutProfile oldLayoutProfile = oldPrintProfile.getLayoutProfile();
        LayoutProfile newLayoutProfile = computeLayoutProfile(printerName, oldLayoutProfile, positioningDTO);
        PrintProfile newPrintProfile = new PrintProfile(
                oldPrintProfile.getMediaSelectionProfile(),
                oldPrintProfile.getTransformationProfile(),
                oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(),
                newLayoutProfile,
                oldPrintProfile.getRenderingProfile(),
                oldPrintProfile.getFinishingProfile(),
                oldPrintProfile.getStampingProfile());
        return newPrintProfile;
    }

    private LayoutProfile computeLayoutProfile(String printerName, LayoutProfile oldLayoutProfile, PositioningDTO positioningDTO) {
        // All edits below go to the result of oldLayoutProfile.clone(), and the old profile object
        // is never passed to a setter here.
        LayoutProfile newLayoutProfile = oldLayoutProfile.clone();


        // When the DTO's position reports isAutomaticAlignment, ImageAlignment.Automatic is stored
        // in place of that value. Any other position is stored exactly as given.
        if (positioningDTO.getPosition().isAutomaticAlignment()) {
            newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(ImageAlignment.Automatic);
        } else {
            newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(positioningDTO.getPosition());
        }

        final boolean horizontalShift = positioningDTO.isHorizontalShiftEnabled();
        final boolean verticalShift = positioningDTO.isVerticalShiftEnabled();

        // Shift offsets are written only if at least one axis is enabled. In that case both
        // offsets are converted, and the shift-enabled flag is set to true. If neither axis is
        // enabled, the shift is switched off and the cloned offsets stay unchanged.
        if (horizontalShift || verticalShift) {
            // The boolean argument picks the range that bounds the conversion: false uses the
            // horizontal capability range and true uses the vertical one.
            newLayoutProfile.getAlignmentProfile().setShift(
                    true,
                    convertToPrinterUnites(
                            printerName,
                            positioningDTO.getHorizontalShift(),
                            false),
                    convertToPrinterUnites(
                            printerName,
                            positioningDTO.getVerticalShift(),
                            true));
        } else {
            newLayoutProfile.getAlignmentProfile().setShift(false,
                    newLayoutProfile.getAlignmentProfile().getHorizontalShiftValue(),
                    newLayoutProfile.getAlignmentProfile().getVerticalShiftValue());
        }
        // Stored after either branch, so the profile always keeps the DTO's vertical flag.
        // setPosition reads it back through getVerticalShiftEnabled.
        newLayoutProfile.getAlignmentProfile().setVerticalShitEnabled(verticalShift);
        // The default-margins flag is copied from the DTO unchanged.
        newLayoutProfile.getMarginsProfile().setDefaultMarginsPresent(positioningDTO.isHasMargins());
        return newLayoutProfile;
    }

    /**
     * The user's metrics preference is read on every call. Any value other than exactly "Inch"
     * takes the millimetre path. The capability minimum and maximum are passed along so that
     * TranslationUtilities gets the printer's allowed range for this axis.
     */
    private Integer convertToPrinterUnites(String printerName, Float value, boolean isVerticcal) {
        Pair<Integer, Integer> extracted = getMinMaxRangesFromCapabilities(printerName,
                                                                           isVerticcal);
        String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();

        int result;
        int first = extracted.getFirst();
        int second = extracted.getSecond();

        if("Inch".equals(metricsUnit)) {
            result = TranslationUtilities.getUnitValueFromInchValue(value, first, second);
        } else { // should be mm
            result = TranslationUtilities.getUnitValueFromMillimeterValue(value, first, second);
        }
        return result;
    }

    /**
     * Only the first submission queue is consulted. When the printer reports a null or empty queue
     * array, null capabilities go to LayoutSettings.createLayoutSettings. Index 0 of each range
     * array is taken as the minimum and index 1 as the maximum. For example, vertical ranges [a,
     * b] give Pair(a, b) when isVerticcal is true.
     */
    private Pair<Integer, Integer> getMinMaxRangesFromCapabilities(String printerName, boolean isVerticcal) {
        SubmissionQueue[] queues = PublisherContextManager.getInstance(
                printerName).getServerConfiguration().getSubmissionQueues();

        QueueCapabilities capabilities = null;
        if (queues != null && queues.length != 0) {
            capabilities = queues[0].getQueueCapabilities();
        }

        LayoutSettings settings = LayoutSettings.createLayoutSettings(capabilities);
        ShiftConfiguration availableShiftRanges = settings.importShiftPresenceSettings();

        int vShiftMin = availableShiftRanges.getVerticalRange()[0];
        int vShiftMax = availableShiftRanges.getVerticalRange()[1];
        int hShiftMin = availableShiftRanges.getHorizontalRange()[0];
        int hShiftMax = availableShiftRanges.getHorizontalRange()[1];

        if (isVerticcal) {
            return Pair.of(vShiftMin, vShiftMax);
        }
        return Pair.of(hShiftMin, hShiftMax);
    }

    /**
     * Converts in the reverse direction of convertToPrinterUnites and applies no range bounds.
     * Millimetre results are cut to a whole number by intValue before being widened back to float,
     * so 12.7 comes back as 12.0. Inch results keep their fraction.
     */
    private Float convertFromPrinterUnites(Integer value, String metricsUnit) {
        Float result;

        if ("Inch".equals(metricsUnit)) {
            result = TranslationUtilities.getInchValue(value);
        } else { // should be mm
            result = (float) TranslationUtilities.getMillimeterValue(value).intValue();
        }
        return result;
    }

    /**
     * Values are read from the print profile first. A non-null specification then overwrites the
     * alignment, both offsets, both shift flags and the fold flag, while the margins flag comes
     * only from the profile. With both inputs null, alignment stays null, the flags stay false and
     * null offsets go to the conversion.
     */
    public void setPosition(
            PrintProfile printProfile,
            PrintSpecification printSpecification,
            PrintProfileLite printProfileLite) {
        ImageAlignment alignment = null;
        Integer horizontalShift = null;
        Integer verticalShift = null;
        boolean isHorizontalShift = false;
        boolean isVerticalShift = false;
        boolean foldOn = false;

        // Read once here and used for both offset conversions.
        String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();

        boolean marginsPresent = false;
        if (printProfile != null) {
            marginsPresent = printProfile.getLayoutProfile().getMarginsProfile().areDefaultMarginsPresent();

            LayoutProfile.AlignmentProfile alignmentProfile = printProfile
                    .getLayoutProfile()
                    .getAlignmentProfile();
            alignment = alignmentProfile.getDefaultAlignmentValue();
            horizontalShift = alignmentProfile.getHorizontalShiftValue();
            verticalShift = alignmentProfile.getVerticalShiftValue();

            // The general shift-enabled flag is reported as the horizontal flag. This mirrors
            // computeLayoutProfile, which sets shift-enabled to true whenever either axis is on.
            isHorizontalShift = alignmentProfile.getShiftEnabled();
            isVerticalShift = alignmentProfile.getVerticalShiftEnabled();

            // foldOn is true only when the profile's output delivery value equals FoldedDelivery.
            foldOn = (printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery()
                                             .getValue()).equals(OutputDelivery.Value.FoldedDelivery);
        }

        if (printSpecification != null) {
            LayoutSpecification layoutSpecification = printSpecification.getLayoutSpecification();
            ShiftSettings shiftSettings = layoutSpecification.getShiftSettings();
            alignment = layoutSpecification.getImageAlignment();
            horizontalShift = shiftSettings.getHorizontalShift();
            verticalShift = shiftSettings.getVerticalShift();
            isHorizontalShift = shiftSettings.getShiftEnabled();
            // The specification's vertical-shift-allowed flag takes the place of the profile's
            // vertical-shift-enabled flag.
            isVerticalShift = shiftSettings.getVerticalShiftAllowed();
            foldOn = (printSpecification.getFinishingSpecification().getOutputDelivery()
                                        .getValue()).equals(OutputDelivery.Value.FoldedDelivery);
        }

        PositioningDTO position = new PositioningDTO(
                alignment,
                convertFromPrinterUnites(
                        horizontalShift,
                        metricsUnit),
                convertFromPrinterUnites(
                        verticalShift,
                        metricsUnit),
                isHorizontalShift,
                isVerticalShift,
                marginsPresent,
                foldOn);
        printProfileLite.setPosition(position);
    }

}
