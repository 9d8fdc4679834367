// Stand-in for the missing printing SDK: the status of one feeder of a simulated printer.
package com.syveno.publisher.client.backend.stub;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;

/** A feeder whose level (percent) is above 0 is loaded with its assigned media. */
record StubFeederStatus(String id, FeederType type, int level, MediaType mediaType, MediaSize mediaSize)
        implements FeederStatus {

    /** The same feeder at another level. */
    StubFeederStatus withLevel(int newLevel) {
        return new StubFeederStatus(id, type, newLevel, mediaType, mediaSize);
    }

    @Override
    public FeederType getType() {
        return type;
    }

    @Override
    public FeederState getState() {
        return level > 0 ? FeederState.Loaded : FeederState.Empty;
    }

    @Override
    public int getLevel() {
        return level;
    }

    /** The media type and size assigned to the feeder. */
    @Override
    public String getAssignedMediaName() {
        return mediaType.getFriendlyName() + " " + mediaSize.getFriendlyName();
    }

    /** The id of the media type assigned to the feeder. */
    @Override
    public String getAssignedMediaTypeName() {
        return mediaType.getUniqueId();
    }

    @Override
    public String getAssignedMediaSizeName() {
        return mediaSize.getFriendlyName();
    }

    /** The display name of the media type assigned to the feeder. */
    @Override
    public String getMediaTypeLongName() {
        return mediaType.getFriendlyName();
    }

    /** Only a loaded feeder can be chosen as media source. */
    @Override
    public boolean isSelectable() {
        return getState() == FeederState.Loaded;
    }

    @Override
    public boolean isNormalHandling() {
        return true;
    }

    @Override
    public boolean isMediaLevelSupported() {
        return true;
    }
}
