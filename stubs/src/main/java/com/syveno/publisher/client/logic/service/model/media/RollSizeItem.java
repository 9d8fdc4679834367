// Stand-in for the missing printing SDK: one media size choice of the media model.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaSize;

public class RollSizeItem {
    private final MediaSize rollSize;

    public RollSizeItem(MediaSize rollSize) {
        this.rollSize = rollSize;
    }

    /** A roll size or a sheet size. */
    public MediaSize getRollSize() {
        return rollSize;
    }
}
