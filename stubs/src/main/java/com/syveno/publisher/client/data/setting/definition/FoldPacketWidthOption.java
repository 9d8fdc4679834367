// Stand-in for the missing printing SDK: setting definition of the presence of a custom fold packet width.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the presence of a custom fold packet width. */
public final class FoldPacketWidthOption
        extends Setting<FoldPacketWidthOption.Value, SettingTraits<FoldPacketWidthOption.Value>, FoldPacketWidthOption> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Present
    }

    private FoldPacketWidthOption() {
    }
}
