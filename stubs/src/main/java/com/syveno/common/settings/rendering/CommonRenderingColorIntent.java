// Stand-in for the missing printing SDK: values of the rendering colour intent setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorIntent implements CommonSetting<CommonRenderingColorIntent, String> {
    Perceptual, Saturation
}
