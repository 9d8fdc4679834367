// Stand-in for the missing printing SDK: setting definition of the presence of a binding strip.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the presence of a binding strip. */
public final class BindingStripOption
        extends Setting<BindingStripOption.Value, SettingTraits<BindingStripOption.Value>, BindingStripOption> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Present
    }

    private BindingStripOption() {
    }
}
