// Stand-in for the missing printing SDK: values of the pen set selection setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingPenSetSelection implements CommonSetting<CommonRenderingPenSetSelection, String> {
    DocumentPenSet, DeviceDefaultPenSet
}
