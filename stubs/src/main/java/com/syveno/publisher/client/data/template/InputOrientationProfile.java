// Stand-in for the missing printing SDK: the input orientation part of a print profile.
package com.syveno.publisher.client.data.template;

import com.syveno.publisher.client.data.settings.InputOrientation;

import java.io.Serializable;

public class InputOrientationProfile implements Serializable {

    /** Immutable, so copies share it. */
    private final InputOrientation inputOrientation;

    public InputOrientationProfile(InputOrientation inputOrientation) {
        this.inputOrientation = inputOrientation;
    }

    public InputOrientation getInputOrientation() {
        return inputOrientation;
    }
}
