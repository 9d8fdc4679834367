// Stand-in for the missing printing SDK: a set of allowed discrete values, by name.
package com.syveno.lombok.business.capabilities;

import java.util.Arrays;

public class ConstrainedDiscreteValueRange extends ConstrainedSettingRange {

    private final String[] values;

    public ConstrainedDiscreteValueRange(String... values) {
        this.values = values.clone();
    }

    public String[] getValues() {
        return values.clone();
    }

    @Override
    public boolean isEmpty() {
        return values.length == 0;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
