// Stand-in for the missing printing SDK: setting definition of the extra rotation correction.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the extra rotation correction. */
public final class CorrectionMode
        extends Setting<CorrectionMode.Value, SettingTraits<CorrectionMode.Value>, CorrectionMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Extra180
    }

    private CorrectionMode() {
    }
}
