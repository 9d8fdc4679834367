// Stand-in for the missing printing SDK: the media type requested by a print profile.
package com.syveno.publisher.client.data.template;

import com.syveno.lombok.business.resources.MediaType;

import java.io.Serializable;

public class MediaTypeSelectionProfile implements Cloneable, Serializable {

    private final MediaTypeSelectionPolicy selectionPolicy;
    private final MediaType mediaType;
    private final boolean tdtCompliant;
    private String invalidMediaTypeId;
    private String invalidMediaTypeName;

    private MediaTypeSelectionProfile(MediaTypeSelectionPolicy selectionPolicy, MediaType mediaType,
                                      boolean tdtCompliant) {
        this.selectionPolicy = selectionPolicy;
        this.mediaType = mediaType;
        this.tdtCompliant = tdtCompliant;
    }

    /** Any media type will do. */
    public static MediaTypeSelectionProfile anyMediaType() {
        return new MediaTypeSelectionProfile(MediaTypeSelectionPolicy.AnyMediaType, null, true);
    }

    /** The given media type is required; tdtCompliant tells whether it can go through the TDT delivery. */
    public static MediaTypeSelectionProfile requiredMediaType(MediaType mediaType, boolean tdtCompliant) {
        return new MediaTypeSelectionProfile(MediaTypeSelectionPolicy.RequiredMediaType, mediaType, tdtCompliant);
    }

    public MediaTypeSelectionPolicy getSelectionPolicy() {
        return selectionPolicy;
    }

    /** The required media type, null for any media type. */
    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean isTdtCompliant() {
        return tdtCompliant;
    }

    /** Marks the profile as loaded with a media type the printer does not know. */
    public void setInvalidMediaType(String id, String name) {
        this.invalidMediaTypeId = id;
        this.invalidMediaTypeName = name;
    }

    public String getInvalidMediaTypeId() {
        return invalidMediaTypeId;
    }

    public String getInvalidMediaTypeName() {
        return invalidMediaTypeName;
    }

    @Override
    public MediaTypeSelectionProfile clone() {
        try {
            return (MediaTypeSelectionProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
