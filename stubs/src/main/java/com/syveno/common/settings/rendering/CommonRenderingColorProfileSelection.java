// Stand-in for the missing printing SDK: values of the colour profile selection setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorProfileSelection implements CommonSetting<CommonRenderingColorProfileSelection, String> {
    DeviceDefaultProfile, None, CustomProfile, PredefinedProfile
}
