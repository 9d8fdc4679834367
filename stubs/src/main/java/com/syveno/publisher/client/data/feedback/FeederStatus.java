// Stand-in for the missing printing SDK: the reported status of one media feeder.
package com.syveno.publisher.client.data.feedback;

public interface FeederStatus {

    FeederType getType();

    FeederState getState();

    /** Media level in percent, -1 when unknown. */
    int getLevel();

    String getAssignedMediaName();

    String getAssignedMediaTypeName();

    String getAssignedMediaSizeName();

    String getMediaTypeLongName();

    boolean isSelectable();

    boolean isNormalHandling();

    boolean isMediaLevelSupported();
}
