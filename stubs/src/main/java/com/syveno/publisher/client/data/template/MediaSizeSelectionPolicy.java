// Stand-in for the missing printing SDK: how the media size of a profile is chosen.
package com.syveno.publisher.client.data.template;

public enum MediaSizeSelectionPolicy {
    Automatic,
    RequestedRollSize,
    RequestedSheetSize
}
