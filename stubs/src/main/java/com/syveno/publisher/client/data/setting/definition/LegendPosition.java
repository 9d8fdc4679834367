// Stand-in for the missing printing SDK: setting definition of the manual legend position.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the manual legend position. */
public final class LegendPosition
        extends Setting<LegendPosition.Value, SettingTraits<LegendPosition.Value>, LegendPosition> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        TopLeft, TopRight, BottomLeft, BottomRight
    }

    private LegendPosition() {
    }
}
