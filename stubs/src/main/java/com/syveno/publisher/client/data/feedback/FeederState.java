// Stand-in for the missing printing SDK: the state of a media feeder.
package com.syveno.publisher.client.data.feedback;

public enum FeederState {
    Loaded,
    Empty,
    Unknown
}
