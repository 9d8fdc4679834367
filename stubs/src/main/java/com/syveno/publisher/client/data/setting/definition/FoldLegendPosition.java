// Stand-in for the missing printing SDK: setting definition of the legend corner on top of the folded packet.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the legend corner on top of the folded packet. */
public final class FoldLegendPosition
        extends Setting<FoldLegendPosition.Value, SettingTraits<FoldLegendPosition.Value>, FoldLegendPosition> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Automatic, TopLeft, TopRight, BottomLeft, BottomRight
    }

    private FoldLegendPosition() {
    }
}
