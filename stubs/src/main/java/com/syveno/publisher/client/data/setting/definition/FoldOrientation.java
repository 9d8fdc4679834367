// Stand-in for the missing printing SDK: setting definition of the fold orientation.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the fold orientation. */
public final class FoldOrientation
        extends Setting<FoldOrientation.Value, SettingTraits<FoldOrientation.Value>, FoldOrientation> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Automatic, Portrait
    }

    private FoldOrientation() {
    }
}
