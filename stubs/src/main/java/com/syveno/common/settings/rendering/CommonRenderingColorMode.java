// Stand-in for the missing printing SDK: values of the rendering colour mode setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorMode implements CommonSetting<CommonRenderingColorMode, String> {
    Grayscale, Color
}
