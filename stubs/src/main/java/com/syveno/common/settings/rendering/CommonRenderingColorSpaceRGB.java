// Stand-in for the missing printing SDK: values of the RGB colour space setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorSpaceRGB implements CommonSetting<CommonRenderingColorSpaceRGB, String> {
    DeviceRGB, SRGB
}
