// Stand-in for the missing printing SDK: values of the layout extra orientation setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutExtraOrientation implements CommonSetting<CommonLayoutExtraOrientation, String> {
    None, UpSideDown
}
