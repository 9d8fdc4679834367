// Stand-in for the missing printing SDK: setting definition of the colour rendering mode.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the colour rendering mode. */
public final class RenderingMode
        extends Setting<RenderingMode.Value, SettingTraits<RenderingMode.Value>, RenderingMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Color, BlackAndWhite, Automatic
    }

    private RenderingMode() {
    }
}
