// Stand-in for the missing printing SDK: the two edges of a cut sheet size.
package com.syveno.lombok.business.resources;

import java.io.Serializable;

public class CutSheetSizeAttributes implements Serializable {

    private final int size1;
    private final int size2;

    /** Both edges in SDK units (1/72000 inch), in any order. */
    public CutSheetSizeAttributes(int size1, int size2) {
        this.size1 = size1;
        this.size2 = size2;
    }

    public int getSize1() {
        return size1;
    }

    public int getSize2() {
        return size2;
    }
}
