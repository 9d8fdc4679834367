// Stand-in for the missing printing SDK: the width of a roll size.
package com.syveno.lombok.business.resources;

import java.io.Serializable;

public class RollSizeAttributes implements Serializable {

    private final int width;

    /** @param width roll width in SDK units (1/72000 inch) */
    public RollSizeAttributes(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
