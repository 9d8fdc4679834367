// Stand-in for the missing printing SDK: one rotation choice of the layout model.
package com.syveno.publisher.client.logic.service.model.layout;

import com.syveno.publisher.client.data.template.ImageOrientationPolicy;

public class RotationTileItem {
    private final ImageOrientationPolicy rotation;

    public RotationTileItem(ImageOrientationPolicy rotation) {
        this.rotation = rotation;
    }

    public ImageOrientationPolicy getRotation() {
        return rotation;
    }
}
