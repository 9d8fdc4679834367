// Stand-in for the missing printing SDK: the vertical component of an image alignment.
package com.syveno.publisher.client.data.settings;

public enum VerticalAlignment {
    TopOfImage,
    CenterOfImage,
    BottomOfImage,
    Automatic,
    Off
}
