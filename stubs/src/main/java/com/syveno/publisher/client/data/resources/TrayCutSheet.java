// Stand-in for the missing printing SDK: a cut sheet medium fed from a tray.
package com.syveno.publisher.client.data.resources;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;

import java.io.Serializable;

public class TrayCutSheet implements Serializable {

    private final MediaType mediaType;
    private final CutSheetSize cutSheetSize;
    private final boolean shortEdgeFirst;

    public TrayCutSheet(MediaType mediaType, CutSheetSize cutSheetSize, boolean shortEdgeFirst) {
        this.mediaType = mediaType;
        this.cutSheetSize = cutSheetSize;
        this.shortEdgeFirst = shortEdgeFirst;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public CutSheetSize getCutSheetSize() {
        return cutSheetSize;
    }

    public MediaSize getMediaSize() {
        return cutSheetSize;
    }

    /** True when the sheet is fed short edge first (portrait). */
    public boolean isShortEdgeFirst() {
        return shortEdgeFirst;
    }
}
