// Stand-in for the missing printing SDK: how the image of a document is read (immutable).
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.settings.InputOrientation;

public class ImageSpecification {

    private final InputOrientation inputOrientation;

    public ImageSpecification(InputOrientation inputOrientation) {
        this.inputOrientation = inputOrientation;
    }

    public InputOrientation getInputOrientation() {
        return inputOrientation;
    }
}
