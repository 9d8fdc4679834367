// Stand-in for the missing printing SDK: setting definition of the stamp mode.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.StampModeTraits;

/** Setting of the stamp mode. */
public final class StampMode extends Setting<StampMode.Value, StampModeTraits, StampMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Disabled, Custom
    }

    private StampMode() {
    }
}
