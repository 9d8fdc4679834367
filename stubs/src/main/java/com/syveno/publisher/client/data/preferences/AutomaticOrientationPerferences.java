// Stand-in for the missing printing SDK: the printer preference for automatic orientation.
package com.syveno.publisher.client.data.preferences;

public class AutomaticOrientationPerferences {

    private final boolean automaticOrientation;

    public AutomaticOrientationPerferences(boolean automaticOrientation) {
        this.automaticOrientation = automaticOrientation;
    }

    public boolean isAutomaticOrientation() {
        return automaticOrientation;
    }
}
