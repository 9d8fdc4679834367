// Stand-in for the missing printing SDK: how the media type of a profile is chosen.
package com.syveno.publisher.client.data.template;

public enum MediaTypeSelectionPolicy {
    AnyMediaType,
    RequiredMediaType
}
