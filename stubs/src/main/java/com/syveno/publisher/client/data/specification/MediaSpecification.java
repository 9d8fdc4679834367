// Stand-in for the missing printing SDK: the media a document is printed on.
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.settings.MediaSelection;

public class MediaSpecification {

    /** Immutable, so copies share it. */
    private MediaSelection mediaSelection;

    public MediaSpecification(MediaSelection mediaSelection) {
        this.mediaSelection = mediaSelection;
    }

    public MediaSelection getMediaSelection() {
        return mediaSelection;
    }

    public void setMediaSelection(MediaSelection mediaSelection) {
        this.mediaSelection = mediaSelection;
    }
}
