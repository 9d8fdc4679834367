// Stand-in for the missing printing SDK: the media source (feeder) requested by a print profile.
package com.syveno.publisher.client.data.template;

import com.syveno.lombok.business.resources.Roll;
import com.syveno.publisher.client.data.resources.TrayCutSheet;

import java.io.Serializable;

public class MediaSourceSelectionProfile implements Cloneable, Serializable {

    public enum MediaSourceSelectionPolicy {
        AllAvailableMedia,
        LoadedMediaOnly,
        ManualFeed,
        ExplicitRoll,
        ExplicitTray
    }

    private final MediaSourceSelectionPolicy policy;
    private final Roll roll;
    private final TrayCutSheet trayCutSheet;
    private final int sourceIndex;
    private boolean erroneous;

    private MediaSourceSelectionProfile(MediaSourceSelectionPolicy policy, Roll roll, TrayCutSheet trayCutSheet,
                                        int sourceIndex) {
        this.policy = policy;
        this.roll = roll;
        this.trayCutSheet = trayCutSheet;
        this.sourceIndex = sourceIndex;
    }

    public static MediaSourceSelectionProfile allAvailableMedia() {
        return new MediaSourceSelectionProfile(MediaSourceSelectionPolicy.AllAvailableMedia, null, null, -1);
    }

    public static MediaSourceSelectionProfile loadedMediaOnly() {
        return new MediaSourceSelectionProfile(MediaSourceSelectionPolicy.LoadedMediaOnly, null, null, -1);
    }

    public static MediaSourceSelectionProfile manualFeed() {
        return new MediaSourceSelectionProfile(MediaSourceSelectionPolicy.ManualFeed, null, null, -1);
    }

    /** The roll loaded in the roll feeder with the given index. */
    public static MediaSourceSelectionProfile explicitRoll(Roll roll, int sourceIndex) {
        return new MediaSourceSelectionProfile(MediaSourceSelectionPolicy.ExplicitRoll, roll, null, sourceIndex);
    }

    /** The sheets loaded in the tray with the given index. */
    public static MediaSourceSelectionProfile explicitTray(TrayCutSheet trayCutSheet, int sourceIndex) {
        return new MediaSourceSelectionProfile(MediaSourceSelectionPolicy.ExplicitTray, null, trayCutSheet, sourceIndex);
    }

    public MediaSourceSelectionPolicy getPolicy() {
        return policy;
    }

    public Roll getRoll() {
        return roll;
    }

    public TrayCutSheet getTrayCutSheet() {
        return trayCutSheet;
    }

    /** The feeder index; -1 when no feeder is named. */
    public int getSourceIndex() {
        return sourceIndex;
    }

    /** True when the profile was loaded with a source the printer does not have. */
    public boolean isErroneous() {
        return erroneous;
    }

    public void setErroneous(boolean erroneous) {
        this.erroneous = erroneous;
    }

    @Override
    public MediaSourceSelectionProfile clone() {
        try {
            return (MediaSourceSelectionProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
