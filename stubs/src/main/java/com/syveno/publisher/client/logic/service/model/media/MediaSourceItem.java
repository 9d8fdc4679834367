// Stand-in for the missing printing SDK: one media source choice of the media model.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;

/** A medium a feeder can hold: its type (null for the manual feed) and size. */
public class MediaSourceItem {
    private final MediaType mediaType;
    private final MediaSize mediaSize;

    public MediaSourceItem(MediaType mediaType, MediaSize mediaSize) {
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public MediaSize getMediaSize() {
        return mediaSize;
    }
}
