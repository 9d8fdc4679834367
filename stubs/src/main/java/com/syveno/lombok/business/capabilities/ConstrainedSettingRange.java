// Stand-in for the missing printing SDK: a range of values a printer allows for one setting.
package com.syveno.lombok.business.capabilities;

public abstract class ConstrainedSettingRange {

    /** True when the range allows no value at all. */
    public abstract boolean isEmpty();
}
