// Stand-in for the missing printing SDK: setting definition of the stamp font style.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the stamp font style. */
public final class StampFontStyle
        extends Setting<StampFontStyle.Value, SettingTraits<StampFontStyle.Value>, StampFontStyle> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Regular, Italic, Bold, BoldItalic
    }

    private StampFontStyle() {
    }
}
