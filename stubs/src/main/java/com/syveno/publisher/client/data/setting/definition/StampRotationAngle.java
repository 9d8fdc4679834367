// Stand-in for the missing printing SDK: setting definition of the stamp rotation angle in degrees.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the stamp rotation angle in degrees. */
public final class StampRotationAngle extends Setting<Integer, SettingTraits<Integer>, StampRotationAngle> {

    private static final long serialVersionUID = 1L;

    private StampRotationAngle() {
    }
}
