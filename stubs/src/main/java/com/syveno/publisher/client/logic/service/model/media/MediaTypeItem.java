// Stand-in for the missing printing SDK: one media type choice of the media model.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaType;

public class MediaTypeItem {
    private final MediaType mediaType;

    public MediaTypeItem(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
