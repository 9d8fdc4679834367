// Stand-in for the missing printing SDK: setting definition of the horizontal stamp shift in units.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the horizontal stamp shift in units. */
public final class StampHorizontalShift
        extends Setting<Integer, SettingTraits<Integer>, StampHorizontalShift> {

    private static final long serialVersionUID = 1L;

    private StampHorizontalShift() {
    }
}
