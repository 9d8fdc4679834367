// Stand-in for the missing printing SDK: setting definition of the stamp font size.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the stamp font size. */
public final class StampFontSize extends Setting<Integer, SettingTraits<Integer>, StampFontSize> {

    private static final long serialVersionUID = 1L;

    private StampFontSize() {
    }
}
