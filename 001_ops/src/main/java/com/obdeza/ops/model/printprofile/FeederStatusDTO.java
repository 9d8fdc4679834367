/*
 * Holds the state of one feeder as a mutable bean that satisfies the publisher client's
 * FeederStatus interface. Lombok's @Data supplies setters, equals, hashCode and toString. The
 * hand-written getters replace Lombok's for the same names, and the interface's getAssigned…
 * methods read the same media fields as the plain getters.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import lombok.Data;

@Data
public class FeederStatusDTO implements FeederStatus {
    private FeederType type;
    private FeederState state;
    /**
     * Stored and returned as given; nothing here bounds or validates the level.
     */
    private int level;
    private int rollIndex;
    private String mediaName;
    private String mediaTypeName;
    private String mediaSizeName;
    private String mediaTypeLongName;
    /**
     * Lombok drops the "is" prefix of a boolean field when naming its setter, so setSelectable,
     * setNormalHandling and setMediaLevelSupported are the setters.
     */
    private boolean isSelectable;
    /**
     * A new instance reports normal handling unless a setter or caller clears it; media-level
     * support starts false.
     */
    private boolean isNormalHandling = true;
    private boolean isMediaLevelSupported = false;

    @Override
    public FeederType getType() {
        return this.type;
    }

    @Override
    public FeederState getState() {
        return this.state;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    /**
     * Returns the same field as getMediaName, so both names always agree.
     */
    @Override
    public String getAssignedMediaName() {
        return this.mediaName;
    }

    @Override
    public String getAssignedMediaTypeName() {
        return this.mediaTypeName;
    }

    @Override
    public String getAssignedMediaSizeName() {
        return this.mediaSizeName;
    }

    @Override
    public String getMediaTypeLongName() {
        return this.mediaTypeLongName;
    }

    @Override
    public boolean isSelectable() {
        return this.isSelectable;
    }

    @Override
    public boolean isNormalHandling() {
        return this.isNormalHandling;
    }

    @Override
    public boolean isMediaLevelSupported() {
        return this.isMediaLevelSupported;
    }

    /**
     * Not part of FeederStatus, so callers that only hold the interface cannot read it.
     */
    public int getRollIndex() {
        return this.rollIndex;
    }

    public String getMediaName() {
        return this.mediaName;
    }

    public String getMediaTypeName() {
        return this.mediaTypeName;
    }

    public String getMediaSizeName() {
        return this.mediaSizeName;
    }

}
