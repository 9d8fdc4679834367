// Stand-in for the missing printing SDK: setting definition of the stamp position on the page.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the stamp position on the page. */
public final class StampPosition
        extends Setting<StampPosition.Value, SettingTraits<StampPosition.Value>, StampPosition> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        TopLeft, Top, TopRight, Left, Center, Right, BottomLeft, Bottom, BottomRight
    }

    private StampPosition() {
    }
}
