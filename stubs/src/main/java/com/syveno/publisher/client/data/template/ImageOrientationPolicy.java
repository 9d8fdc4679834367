// Stand-in for the missing printing SDK: how the image is turned on the media (fixed turn or by edge).
package com.syveno.publisher.client.data.template;

public enum ImageOrientationPolicy {
    DontCare,
    PrintLongEdgeFirst,
    PrintShortEdgeFirst,
    Rotate0,
    Rotate90,
    Rotate180,
    Rotate270
}
