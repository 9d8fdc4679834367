// Stand-in for the missing printing SDK: what a document is printed with, settled from its print profile.
package com.syveno.publisher.client.data.specification;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.able.AbleData;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.settings.PdfParameters;
import com.syveno.publisher.client.data.settings.ShiftSettings;
import com.syveno.publisher.client.data.template.EmulationsProfile;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;

/**
 * Equality is identity: a document's specification is changed in place and listeners are told
 * old (a createCopy) and new.
 */
public class PrintSpecification {

    private final SubmissionQueue submissionQueue;
    private final MediaSpecification mediaSpecification;
    private final ImageSpecification imageSpecification;
    private final LayoutSpecification layoutSpecification;
    private final FinishingSpecification finishingSpecification;
    private final RenderingSpecification renderingSpecification;
    private final StampingSpecification stampingSpecification;
    private final EmulationSpecification emulationSpecification;
    private final AbleData ableData;
    private SpecificationStatus specificationStatus;
    private int copyCount = 1;

    /** Every part is taken from the profile; ABLE data starts empty and the status clear. */
    public PrintSpecification(PrintProfile profile, SubmissionQueue submissionQueue) {
        this.submissionQueue = submissionQueue;
        this.mediaSpecification = new MediaSpecification(mediaSelection(profile.getMediaSelectionProfile()));
        this.imageSpecification = new ImageSpecification(profile.getInputOrientationProfile().getInputOrientation());
        LayoutProfile.AlignmentProfile a = profile.getLayoutProfile().getAlignmentProfile();
        this.layoutSpecification = new LayoutSpecification(a.getDefaultAlignmentValue(), new ShiftSettings(
                a.getShiftEnabled(), a.getHorizontalShiftValue(), a.getVerticalShiftValue(),
                a.getVerticalShiftEnabled()), null);
        FinishingProfile f = profile.getFinishingProfile();
        this.finishingSpecification = new FinishingSpecification(
                f.getDeliveryDestinationProfile().getOutputDelivery(),
                f.getFinishingOptionsProfile() == null ? null : f.getFinishingOptionsProfile().getFoldProgramName());
        RenderingProfile r = profile.getRenderingProfile();
        this.renderingSpecification = new RenderingSpecification(r.getPrintModeProfile().getPrintQuality(),
                r.getPrintModeProfile().getPrintContent(), r.getPrintModeProfile().getDeviceEmulationMode(),
                r.getColorModeProfile().getRenderingPrintTarget());
        this.stampingSpecification = new StampingSpecification(profile.getStampingProfile());
        EmulationsProfile.PDFParameterProfile pdf = profile.getEmulationsProfile().getPDFParameterProfile();
        PdfParameters.PageSize[] boxes = PdfParameters.PageSize.values();
        int area = pdf.getDefaultPrintArea();
        this.emulationSpecification = new EmulationSpecification(new PdfParameters(
                area >= 0 && area < boxes.length ? boxes[area] : null, pdf.getOverPrint()));
        this.ableData = new AbleData();
        this.specificationStatus = new SpecificationStatus();
    }

    private PrintSpecification(PrintSpecification other) {
        submissionQueue = other.submissionQueue;
        mediaSpecification = new MediaSpecification(other.mediaSpecification.getMediaSelection());
        imageSpecification = other.imageSpecification;
        LayoutSpecification l = other.layoutSpecification;
        layoutSpecification = new LayoutSpecification(l.getImageAlignment(), l.getShiftSettings(),
                l.getCustomScaleRange());
        finishingSpecification = other.finishingSpecification;
        renderingSpecification = other.renderingSpecification;
        stampingSpecification = other.stampingSpecification;
        emulationSpecification = other.emulationSpecification;
        ableData = new AbleData(other.ableData);
        specificationStatus = other.specificationStatus == null ? null
                : new SpecificationStatus(other.specificationStatus);
        copyCount = other.copyCount;
    }

    /** The media the profile asks for, completed from the selected roll or tray. */
    private static MediaSelection mediaSelection(MediaSelectionProfile p) {
        MediaSizeSelectionProfile size = p.getMediaSizeSelectionProfile();
        Roll roll = p.getMediaSourceSelectionProfile().getRoll();
        TrayCutSheet tray = p.getMediaSourceSelectionProfile().getTrayCutSheet();
        MediaType type = p.getMediaTypeSelectionProfile().getMediaType();
        if (type == null) {
            type = roll != null ? roll.getMediaType() : tray != null ? tray.getMediaType() : null;
        }
        RollSize rollSize = size.getRollSize() != null ? size.getRollSize() : roll != null ? roll.getRollSize() : null;
        CutSheetSize sheet = size.getSheetSize() != null ? size.getSheetSize()
                : tray != null ? tray.getCutSheetSize() : null;
        return new MediaSelection(type, roll, rollSize, sheet,
                size.getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.Automatic,
                size.getMediaSizeCutPolicy() == MediaSizeCutPolicy.CutToStandardSize,
                tray != null && tray.isShortEdgeFirst());
    }

    /** Deep copy (immutable parts are shared). */
    public PrintSpecification createCopy() {
        return new PrintSpecification(this);
    }

    public SubmissionQueue getSubmissionQueue() {
        return submissionQueue;
    }

    public MediaSpecification getMediaSpecification() {
        return mediaSpecification;
    }

    public ImageSpecification getImageSpecification() {
        return imageSpecification;
    }

    public LayoutSpecification getLayoutSpecification() {
        return layoutSpecification;
    }

    public FinishingSpecification getFinishingSpecification() {
        return finishingSpecification;
    }

    public RenderingSpecification getRenderingSpecification() {
        return renderingSpecification;
    }

    public StampingSpecification getStampingSpecification() {
        return stampingSpecification;
    }

    public EmulationSpecification getEmulationSpecification() {
        return emulationSpecification;
    }

    public AbleData getAbleData() {
        return ableData;
    }

    public SpecificationStatus getSpecificationStatus() {
        return specificationStatus;
    }

    public void setSpecificationStatus(SpecificationStatus specificationStatus) {
        this.specificationStatus = specificationStatus;
    }

    public int getCopyCount() {
        return copyCount;
    }

    public void setCopyCount(int copyCount) {
        this.copyCount = copyCount;
    }
}
