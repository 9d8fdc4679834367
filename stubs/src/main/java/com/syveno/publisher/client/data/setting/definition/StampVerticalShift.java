// Stand-in for the missing printing SDK: setting definition of the vertical stamp shift in units.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the vertical stamp shift in units. */
public final class StampVerticalShift extends Setting<Integer, SettingTraits<Integer>, StampVerticalShift> {

    private static final long serialVersionUID = 1L;

    private StampVerticalShift() {
    }
}
