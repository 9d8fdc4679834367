// Stand-in for the missing printing SDK: values of the CMYK colour space setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorSpaceCMYK implements CommonSetting<CommonRenderingColorSpaceCMYK, String> {
    DeviceCMYK
}
