// Stand-in for the missing printing SDK: setting definition of the mirroring.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the mirroring. */
public final class MirrorMode extends Setting<MirrorMode.Value, SettingTraits<MirrorMode.Value>, MirrorMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Horizontal
    }

    private MirrorMode() {
    }
}
