// Stand-in for the missing printing SDK: the size of an OJT roll.
package com.syveno.obis.ojt.media;

public record OjtRollSize(OjtStandardRollSize standardSize) {

    public static OjtRollSize standardSize(OjtStandardRollSize standardSize) {
        return new OjtRollSize(standardSize);
    }
}
