// Stand-in for the missing printing SDK: an inclusive numeric range of allowed values.
package com.syveno.lombok.business.capabilities;

public class NumericValueRange extends ConstrainedSettingRange {

    private final int min;
    private final int max;

    public NumericValueRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public boolean isEmpty() {
        return min > max;
    }

    @Override
    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
