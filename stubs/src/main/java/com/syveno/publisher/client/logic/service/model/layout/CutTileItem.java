// Stand-in for the missing printing SDK: one cut policy choice of the layout model.
package com.syveno.publisher.client.logic.service.model.layout;

import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;

public class CutTileItem {
    private final MediaSizeCutPolicy cutPolicy;

    public CutTileItem(MediaSizeCutPolicy cutPolicy) {
        this.cutPolicy = cutPolicy;
    }

    public MediaSizeCutPolicy getCutPolicy() {
        return cutPolicy;
    }
}
