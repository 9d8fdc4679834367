// Stand-in for the missing printing SDK: the kind of a media feeder.
package com.syveno.publisher.client.data.feedback;

public enum FeederType {
    RollFeeder,
    PortraitSheetFeeder,
    LandscapeSheetFeeder
}
