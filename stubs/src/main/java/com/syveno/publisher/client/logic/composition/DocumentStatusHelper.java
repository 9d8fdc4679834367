// Stand-in for the missing printing SDK: works out the status of print specifications.
package com.syveno.publisher.client.logic.composition;

import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.specification.SpecificationStatus;
import com.syveno.publisher.client.data.specification.SpecificationStatus.StatusType;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentStatusHelper {
    private final Map<PrintSpecification, DocumentAttributes> specifications;

    /** @param specifications each specification with the attributes of its document */
    public DocumentStatusHelper(Map<PrintSpecification, DocumentAttributes> specifications) {
        this.specifications = new LinkedHashMap<>(specifications);
    }

    /**
     * The warnings of the specifications against the printer: the image clipped by the media, the
     * media (type, size, or both together) in none of the printer's feeders or only in empty ones,
     * a legend that automatic detection did not find, a scale held at a bound of the queue's range,
 * a scale that makes the image wider than the widest medium.
     */
    public SpecificationStatus calculateSpecificationStatus(String printerName) {
        FeederStatus[] feeders = PublisherContextManager.getInstance(printerName).requireConnection().getFeederStatuses();
        SpecificationStatus status = new SpecificationStatus();
        specifications.forEach((specification, attributes) -> {
            ClipBits clip = specification.getAbleData().getClipBits();
            if (clip != null && clip.isClipped()) {
                status.addStatus(StatusType.WarningClip);
            }
            MediaSelection media = specification.getMediaSpecification().getMediaSelection();
            if (media != null && media.getMediaType() != null) {
                StatusType loading = loading(media, feeders);
                if (loading != null) {
                    status.addStatus(loading);
                }
            }
            LegendPositionMode legendMode = specification.getImageSpecification().getInputOrientation().getLegendPositionMode();
            if (legendMode != null && legendMode.getValue() == LegendPositionMode.Value.Automatic
                    && attributes.getLegendPosition() == DocumentAttributes.LegendPosition.Unspecified) {
                status.addStatus(StatusType.WarningLegendDetectionFailed);
            }
            PrintLayout layout = specification.getAbleData().getPrintLayout();
            NumericValueRange range = specification.getLayoutSpecification().getCustomScaleRange();
            if (layout != null && range != null && !range.isEmpty()) {
                if (layout.imageScaleFactor >= range.getMax()) {
                    status.addStatus(StatusType.WarningScaleOutOfMaxRange);
                } else if (layout.imageScaleFactor <= range.getMin()) {
                    status.addStatus(StatusType.WarningScaleOutOfMinRange);
                }
            }
            if (layout != null && layout.imageScaleFactor > DocumentScaleHelper.getMaximumScale(specification, attributes)) {
                status.addStatus(StatusType.WarningScaleFactorTooBig);
            }
        });
        return status;
    }

    /** Null when a feeder with media holds the media; else what is missing. */
    private static StatusType loading(MediaSelection media, FeederStatus[] feeders) {
        boolean roll = media.getRollSize() != null;
        MediaSize size = media.getMediaSize(!roll);
        boolean typeLoaded = false;
        boolean sizeLoaded = false;
        boolean held = false;
        for (FeederStatus feeder : feeders) {
            boolean type = media.getMediaType().getUniqueId().equals(feeder.getAssignedMediaTypeName());
            boolean sameSize = size != null && size.getFriendlyName().equals(feeder.getAssignedMediaSizeName())
                    && (feeder.getType() == FeederType.RollFeeder) == roll
                    && (roll || (feeder.getType() == FeederType.PortraitSheetFeeder) == media.isSheetOrientedShortEdgeFirst());
            typeLoaded |= type;
            sizeLoaded |= sameSize;
            if (type && sameSize) {
                if (feeder.getState() != FeederState.Empty) {
                    return null;
                }
                held = true;
            }
        }
        return held ? StatusType.WarningEmptyMediaSource : !typeLoaded ? StatusType.WarningMediaTypeNotLoaded
                : !sizeLoaded ? StatusType.WarningMediaSizeNotLoaded : StatusType.WarningMediaNotLoaded;
    }
}
