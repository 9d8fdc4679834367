// Stand-in for the missing printing SDK: the media size requested by a print profile.
package com.syveno.publisher.client.data.template;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.RollSize;

import java.io.Serializable;

/**
 * The cut policy applies now; the previous cut policy is the one kept for roll media while a
 * sheet source (tray, manual feed) is selected, so it can be restored later.
 */
public class MediaSizeSelectionProfile implements Cloneable, Serializable {

    private final MediaSizeSelectionPolicy selectionPolicy;
    private final MediaSizeMatchingPolicy matchingPolicy;
    private final MediaSizeCutPolicy cutPolicy;
    private final MediaSizeCutPolicy previousCutPolicy;
    private final RollSize rollSize;
    private final CutSheetSize sheetSize;
    private String invalidMediaSizeId;
    private String invalidMediaSizeName;

    private MediaSizeSelectionProfile(MediaSizeSelectionPolicy selectionPolicy, MediaSizeMatchingPolicy matchingPolicy,
                                      MediaSizeCutPolicy previousCutPolicy, MediaSizeCutPolicy cutPolicy,
                                      RollSize rollSize, CutSheetSize sheetSize) {
        this.selectionPolicy = selectionPolicy;
        this.matchingPolicy = matchingPolicy;
        this.previousCutPolicy = previousCutPolicy;
        this.cutPolicy = cutPolicy;
        this.rollSize = rollSize;
        this.sheetSize = sheetSize;
    }

    /** The size is chosen by matching the image; the cut policy is kept as previous one too. */
    public static MediaSizeSelectionProfile automaticMediaSizeSelection(MediaSizeMatchingPolicy matchingPolicy,
                                                                        MediaSizeCutPolicy cutPolicy) {
        return automaticMediaSizeSelection(matchingPolicy, cutPolicy, cutPolicy);
    }

    public static MediaSizeSelectionProfile automaticMediaSizeSelection(MediaSizeMatchingPolicy matchingPolicy,
                                                                        MediaSizeCutPolicy previousCutPolicy,
                                                                        MediaSizeCutPolicy cutPolicy) {
        return new MediaSizeSelectionProfile(MediaSizeSelectionPolicy.Automatic, matchingPolicy, previousCutPolicy,
                cutPolicy, null, null);
    }

    /** A roll size is requested; the print is cut to the image size. */
    public static MediaSizeSelectionProfile requestedRollSize(RollSize rollSize, MediaSizeMatchingPolicy matchingPolicy) {
        return requestedRollSize(rollSize, matchingPolicy, MediaSizeCutPolicy.CutToImageSize);
    }

    public static MediaSizeSelectionProfile requestedRollSize(RollSize rollSize, MediaSizeMatchingPolicy matchingPolicy,
                                                              MediaSizeCutPolicy cutPolicy) {
        return new MediaSizeSelectionProfile(MediaSizeSelectionPolicy.RequestedRollSize, matchingPolicy, cutPolicy,
                cutPolicy, rollSize, null);
    }

    /** A sheet size is requested (from a tray or manual feed). */
    public static MediaSizeSelectionProfile requestedSheetSize(CutSheetSize sheetSize, MediaSizeCutPolicy previousCutPolicy,
                                                               MediaSizeCutPolicy cutPolicy) {
        return new MediaSizeSelectionProfile(MediaSizeSelectionPolicy.RequestedSheetSize,
                MediaSizeMatchingPolicy.NextLargerThenNextSmaller, previousCutPolicy, cutPolicy, null, sheetSize);
    }

    /** A standard sheet size cut from the given roll size (sheet size null: the roll size only). */
    public static MediaSizeSelectionProfile requestedSheetSize(RollSize rollSize, CutSheetSize sheetSize,
                                                               MediaSizeMatchingPolicy matchingPolicy) {
        return new MediaSizeSelectionProfile(MediaSizeSelectionPolicy.RequestedSheetSize, matchingPolicy,
                MediaSizeCutPolicy.CutToStandardSize, MediaSizeCutPolicy.CutToStandardSize, rollSize, sheetSize);
    }

    public MediaSizeSelectionPolicy getMediaSizeSelectionPolicy() {
        return selectionPolicy;
    }

    public MediaSizeMatchingPolicy getMediaSizeMatchingPolicy() {
        return matchingPolicy;
    }

    public MediaSizeCutPolicy getMediaSizeCutPolicy() {
        return cutPolicy;
    }

    public MediaSizeCutPolicy getPreviousCutPolicy() {
        return previousCutPolicy;
    }

    public RollSize getRollSize() {
        return rollSize;
    }

    public CutSheetSize getSheetSize() {
        return sheetSize;
    }

    /** Marks the profile as loaded with a media size the printer does not know. */
    public void setInvalidMediaSize(String id, String name) {
        this.invalidMediaSizeId = id;
        this.invalidMediaSizeName = name;
    }

    public String getInvalidMediaSizeId() {
        return invalidMediaSizeId;
    }

    public String getInvalidMediaSizeName() {
        return invalidMediaSizeName;
    }

    @Override
    public MediaSizeSelectionProfile clone() {
        try {
            return (MediaSizeSelectionProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
