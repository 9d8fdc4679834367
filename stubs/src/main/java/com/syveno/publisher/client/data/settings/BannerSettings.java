// Stand-in for the missing printing SDK: the banner page settings of a job.
package com.syveno.publisher.client.data.settings;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.banner.BannerLayoutResources;

public class BannerSettings {

    public enum Orientation {
        Portrait,
        Landscape
    }

    public enum Alignment {
        Left,
        Right,
        Center
    }

    private boolean bannerEnabled;
    private Orientation orientation;
    private Alignment alignment;
    private String notes;
    private MediaType mediaType;
    private BannerLayoutResources layoutResources;

    public BannerSettings() {
    }

    /** Copy; the media type and layout resources are shared. */
    public BannerSettings(BannerSettings other) {
        bannerEnabled = other.bannerEnabled;
        orientation = other.orientation;
        alignment = other.alignment;
        notes = other.notes;
        mediaType = other.mediaType;
        layoutResources = other.layoutResources;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public BannerLayoutResources getLayoutResources() {
        return layoutResources;
    }

    public void setLayoutResources(BannerLayoutResources layoutResources) {
        this.layoutResources = layoutResources;
    }
}
