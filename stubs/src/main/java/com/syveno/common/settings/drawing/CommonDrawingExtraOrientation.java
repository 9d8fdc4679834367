// Stand-in for the missing printing SDK: values of the drawing's extra orientation setting.
package com.syveno.common.settings.drawing;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonDrawingExtraOrientation implements CommonSetting<CommonDrawingExtraOrientation, String> {
    None, UpSideDown
}
