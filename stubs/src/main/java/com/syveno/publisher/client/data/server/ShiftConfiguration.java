// Stand-in for the missing printing SDK: the horizontal and vertical image shift ranges of a queue.
package com.syveno.publisher.client.data.server;

/** Each range is {min, max} in SDK units (1/72000 inch). */
public class ShiftConfiguration {

    private final int[] horizontalRange;
    private final int[] verticalRange;

    public ShiftConfiguration(int[] horizontalRange, int[] verticalRange) {
        this.horizontalRange = horizontalRange.clone();
        this.verticalRange = verticalRange.clone();
    }

    public int[] getHorizontalRange() {
        return horizontalRange.clone();
    }

    public int[] getVerticalRange() {
        return verticalRange.clone();
    }
}
