// Stand-in for the missing printing SDK: the hardware limits of a submission queue.
package com.syveno.publisher.client.data.server;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.RollSize;

import java.util.ArrayList;
import java.util.List;

public class HardwareConstraints {

    private final float maxPrintableWidthInInches;
    private final int minCutLength;
    private final FolderFamily supportedFolderFamily;
    private final List<MediaType> foldableMediaTypes;
    private final List<MediaType> unTdtAbleMediaTypes;
    private final List<RollSize> foldableRollSizes;

    /** @param minCutLength shortest cut length in SDK units (1/72000 inch) */
    public HardwareConstraints(float maxPrintableWidthInInches, int minCutLength, FolderFamily supportedFolderFamily,
                               List<MediaType> foldableMediaTypes, List<MediaType> unTdtAbleMediaTypes,
                               List<RollSize> foldableRollSizes) {
        this.maxPrintableWidthInInches = maxPrintableWidthInInches;
        this.minCutLength = minCutLength;
        this.supportedFolderFamily = supportedFolderFamily;
        this.foldableMediaTypes = new ArrayList<>(foldableMediaTypes);
        this.unTdtAbleMediaTypes = new ArrayList<>(unTdtAbleMediaTypes);
        this.foldableRollSizes = new ArrayList<>(foldableRollSizes);
    }

    public float getMaxPrintableWidthInInches() {
        return maxPrintableWidthInInches;
    }

    public int getMinCutLength() {
        return minCutLength;
    }

    public FolderFamily getSupportedFolderFamily() {
        return supportedFolderFamily;
    }

    public List<MediaType> getFoldableMediaTypeList() {
        return new ArrayList<>(foldableMediaTypes);
    }

    /** Media types the integrated receiving tray (TDT) cannot take. */
    public List<MediaType> getUnTDTAbleMediaTypeList() {
        return new ArrayList<>(unTdtAbleMediaTypes);
    }

    public boolean isFoldable(RollSize rollSize) {
        return foldableRollSizes.contains(rollSize);
    }
}
