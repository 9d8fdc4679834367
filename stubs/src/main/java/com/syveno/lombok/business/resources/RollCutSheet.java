// Stand-in for the missing printing SDK: a standard sheet cut from a roll of a given width.
package com.syveno.lombok.business.resources;

import java.io.Serializable;

public class RollCutSheet implements Serializable {

    private final RollSize rollSize;
    private final CutSheetSize cutSheetSize;
    private final int feedOrientation;

    /** @param feedOrientation 0 when the short edge is fed first (portrait), 1 for the long edge (landscape) */
    public RollCutSheet(RollSize rollSize, CutSheetSize cutSheetSize, int feedOrientation) {
        this.rollSize = rollSize;
        this.cutSheetSize = cutSheetSize;
        this.feedOrientation = feedOrientation;
    }

    public RollSize getRollSize() {
        return rollSize;
    }

    public CutSheetSize getCutSheetSize() {
        return cutSheetSize;
    }

    public int getFeedOrientation() {
        return feedOrientation;
    }
}
