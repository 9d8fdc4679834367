// Stand-in for the missing printing SDK: the media requested by a print profile (type, size, source).
package com.syveno.publisher.client.data.template;

import java.io.Serializable;

public class MediaSelectionProfile implements Cloneable, Serializable {

    private final MediaTypeSelectionProfile mediaTypeSelectionProfile;
    private final MediaSizeSelectionProfile mediaSizeSelectionProfile;
    private final MediaSourceSelectionProfile mediaSourceSelectionProfile;

    private MediaSelectionProfile(MediaTypeSelectionProfile type, MediaSizeSelectionProfile size,
                                  MediaSourceSelectionProfile source) {
        this.mediaTypeSelectionProfile = type;
        this.mediaSizeSelectionProfile = size;
        this.mediaSourceSelectionProfile = source;
    }

    /** Keeps the given parts as they are. */
    public static MediaSelectionProfile createProfile(MediaTypeSelectionProfile type, MediaSizeSelectionProfile size,
                                                      MediaSourceSelectionProfile source) {
        return new MediaSelectionProfile(type, size, source);
    }

    public MediaTypeSelectionProfile getMediaTypeSelectionProfile() {
        return mediaTypeSelectionProfile;
    }

    public MediaSizeSelectionProfile getMediaSizeSelectionProfile() {
        return mediaSizeSelectionProfile;
    }

    public MediaSourceSelectionProfile getMediaSourceSelectionProfile() {
        return mediaSourceSelectionProfile;
    }

    /** Deep copy. */
    @Override
    public MediaSelectionProfile clone() {
        return new MediaSelectionProfile(mediaTypeSelectionProfile == null ? null : mediaTypeSelectionProfile.clone(),
                mediaSizeSelectionProfile == null ? null : mediaSizeSelectionProfile.clone(),
                mediaSourceSelectionProfile == null ? null : mediaSourceSelectionProfile.clone());
    }
}
