// Stand-in for the missing printing SDK: where the printed image sits on the media.
package com.syveno.publisher.client.data.layout;

public enum ImageAlignmentOnMedia {
    TopLeftOfMedia,
    TopRightOfMedia,
    LeftOfMedia,
    CenterOfMedia,
    RightOfMedia,
    BottomLeftOfMedia,
    BottomRightOfMedia,
    Automatic
}
