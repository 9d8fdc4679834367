// Stand-in for the missing printing SDK: values of the gray colour space setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorSpaceGray implements CommonSetting<CommonRenderingColorSpaceGray, String> {
    // No value of this setting is named by the project yet.
    ;
}
