// Stand-in for the missing printing SDK: setting definition of the legend position mode.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the legend position mode. */
public final class LegendPositionMode
        extends Setting<LegendPositionMode.Value, SettingTraits<LegendPositionMode.Value>, LegendPositionMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Automatic, CadStandard, Manual, None
    }

    private LegendPositionMode() {
    }
}
