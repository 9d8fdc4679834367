// Stand-in for the missing printing SDK: setting definition of the black point compensation.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the black point compensation. */
public final class BlackPointCompensation
        extends Setting<BlackPointCompensation.Value, SettingTraits<BlackPointCompensation.Value>, BlackPointCompensation> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Disabled, Enabled
    }

    private BlackPointCompensation() {
    }
}
