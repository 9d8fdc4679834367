// Stand-in for the missing printing SDK: setting definition of the presence of a custom fold packet length.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the presence of a custom fold packet length. */
public final class FoldPacketLengthOption
        extends Setting<FoldPacketLengthOption.Value, SettingTraits<FoldPacketLengthOption.Value>, FoldPacketLengthOption> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Present
    }

    private FoldPacketLengthOption() {
    }
}
