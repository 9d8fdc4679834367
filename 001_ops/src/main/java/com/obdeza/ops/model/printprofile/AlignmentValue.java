/*
 * Maps nine alignment positions, a three-by-three grid of top, middle and bottom rows by left,
 * centre and right, each to a camelCase string key and the matching ImageAlignment constant from
 * the publisher client.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.data.settings.ImageAlignment;

public enum AlignmentValue {
    TopLeft("topLeft", ImageAlignment.TopLeftOfImage),
    Top("top", ImageAlignment.TopOfImage),
    TopRight("topRight", ImageAlignment.TopRightOfImage),
    Left("left", ImageAlignment.LeftOfImage),
    Centre("centre", ImageAlignment.CenterOfImage),
    Right("right", ImageAlignment.RightOfImage),
    BottomLeft("bottomLeft", ImageAlignment.BottomLeftOfImage),
    Bottom("bottom", ImageAlignment.BottomOfImage),
    BottomRight("bottomRight", ImageAlignment.BottomRightOfImage);

    /**
     * The key is the lower-camelCase form of the constant name, such as "bottomRight" for
     * BottomRight; the enum itself holds no lookup from key back to constant.
     */
    private final String key;
    private final ImageAlignment data;

    public String getKey() {
        return this.key;
    }
    public ImageAlignment getData() {
        return this.data;
    }

    private AlignmentValue(String key, ImageAlignment data) {
        this.key = key;
        this.data = data;
    }
}
