// Stand-in for the missing printing SDK: the media loaded in a printer's feeders.
package com.syveno.publisher.client.data.feedback;

public class MediasStatus {

    private final FeederStatus[] feederStatuses;

    public MediasStatus(FeederStatus[] feederStatuses) {
        this.feederStatuses = feederStatuses.clone();
    }

    public FeederStatus[] getFeederStatuses() {
        return feederStatuses.clone();
    }
}
