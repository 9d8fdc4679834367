// Stand-in for the missing printing SDK: the media resolved for a document (immutable).
package com.syveno.publisher.client.data.settings;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollSize;

public class MediaSelection {

    private final MediaType mediaType;
    private final Roll roll;
    private final RollSize rollSize;
    private final CutSheetSize sheetSize;
    private final boolean automaticSizeSelection;
    private final boolean cutToStandardSize;
    private final boolean sheetOrientedShortEdgeFirst;

    public MediaSelection(MediaType mediaType, Roll roll, RollSize rollSize, CutSheetSize sheetSize,
                          boolean automaticSizeSelection, boolean cutToStandardSize,
                          boolean sheetOrientedShortEdgeFirst) {
        this.mediaType = mediaType;
        this.roll = roll;
        this.rollSize = rollSize;
        this.sheetSize = sheetSize;
        this.automaticSizeSelection = automaticSizeSelection;
        this.cutToStandardSize = cutToStandardSize;
        this.sheetOrientedShortEdgeFirst = sheetOrientedShortEdgeFirst;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Roll getRoll() {
        return roll;
    }

    public RollSize getRollSize() {
        return rollSize;
    }

    public CutSheetSize getSheetSize() {
        return sheetSize;
    }

    /**
     * The size printed on: the sheet size when sheetFirst is set and a sheet is selected, otherwise
     * the roll size, falling back to the sheet size.
     */
    public MediaSize getMediaSize(boolean sheetFirst) {
        if (sheetFirst && sheetSize != null) {
            return sheetSize;
        }
        return rollSize != null ? rollSize : sheetSize;
    }

    public boolean isAutomaticSizeSelection() {
        return automaticSizeSelection;
    }

    public boolean isCutToStandardSize() {
        return cutToStandardSize;
    }

    public boolean isSheetOrientedShortEdgeFirst() {
        return sheetOrientedShortEdgeFirst;
    }
}
