// Stand-in for the missing printing SDK: setting definition of the device emulation of black and white printing.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the device emulation of black and white printing. */
public final class DeviceEmulationMode
        extends Setting<DeviceEmulationMode.Value, SettingTraits<DeviceEmulationMode.Value>, DeviceEmulationMode> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Enabled, Disabled
    }

    private DeviceEmulationMode() {
    }
}
