// Stand-in for the missing printing SDK: the image shift on the media, in setting units (immutable).
package com.syveno.publisher.client.data.settings;

public class ShiftSettings {

    private final boolean shiftEnabled;
    private final Integer horizontalShift;
    private final Integer verticalShift;
    private final boolean verticalShiftAllowed;

    public ShiftSettings(boolean shiftEnabled, Integer horizontalShift, Integer verticalShift,
                         boolean verticalShiftAllowed) {
        this.shiftEnabled = shiftEnabled;
        this.horizontalShift = horizontalShift;
        this.verticalShift = verticalShift;
        this.verticalShiftAllowed = verticalShiftAllowed;
    }

    public boolean getShiftEnabled() {
        return shiftEnabled;
    }

    public Integer getHorizontalShift() {
        return horizontalShift;
    }

    public Integer getVerticalShift() {
        return verticalShift;
    }

    public boolean getVerticalShiftAllowed() {
        return verticalShiftAllowed;
    }
}
