// Stand-in for the missing printing SDK: values of the drawing orientation setting.
package com.syveno.common.settings.drawing;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonDrawingOrientation implements CommonSetting<CommonDrawingOrientation, String> {
    AsInFile, Rotate90CounterClockwise, Rotate90Clockwise, Rotate180
}
