// Stand-in for the missing printing SDK: setting definition of the store box mode.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the store box mode. */
public final class DocBoxMode extends Setting<DocBoxMode.Value, SettingTraits<DocBoxMode.Value>, DocBoxMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        InBox, InBoxFixedName, WaitingRoom
    }

    private DocBoxMode() {
    }
}
