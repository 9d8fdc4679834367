// Stand-in for the missing printing SDK: values of the rendering optimization setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingOptimization implements CommonSetting<CommonRenderingOptimization, String> {
    DeviceDefaultOptimization
}
