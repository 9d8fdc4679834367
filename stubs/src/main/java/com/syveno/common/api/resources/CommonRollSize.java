// Stand-in for the missing printing SDK: the size of a roll.
package com.syveno.common.api.resources;

public interface CommonRollSize {

    String getId();

    String getShortDescription();

    /** Width of the roll in micrometres. */
    int getRollWidth();
}
