// Stand-in for the missing printing SDK: how a media size is matched to the image size.
package com.syveno.publisher.client.data.template;

public enum MediaSizeMatchingPolicy {
    NextLarger,
    NextLargerThenNextSmaller
}
