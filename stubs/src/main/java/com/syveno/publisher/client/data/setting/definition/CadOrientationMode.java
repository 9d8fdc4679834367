// Stand-in for the missing printing SDK: setting definition of the CAD orientation standard.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the CAD orientation standard. */
public final class CadOrientationMode
        extends Setting<CadOrientationMode.Value, SettingTraits<CadOrientationMode.Value>, CadOrientationMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Afnor, Ericsson, Standard
    }

    private CadOrientationMode() {
    }
}
