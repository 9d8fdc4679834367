// Stand-in for the missing printing SDK: the horizontal component of an image alignment.
package com.syveno.publisher.client.data.settings;

public enum HorizontalAlignment {
    LeftOfImage,
    CenterOfImage,
    RightOfImage,
    Automatic,
    Off
}
