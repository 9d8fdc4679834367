// Stand-in for the missing printing SDK: setting definition of one colour component (0-255) of the stamp font.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of one colour component (0-255) of the stamp font. */
public final class StampFontColorComponent
        extends Setting<Integer, SettingTraits<Integer>, StampFontColorComponent> {

    private static final long serialVersionUID = 1L;

    private StampFontColorComponent() {
    }
}
