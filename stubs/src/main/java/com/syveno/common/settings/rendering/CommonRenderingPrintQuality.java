// Stand-in for the missing printing SDK: values of the print quality setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingPrintQuality implements CommonSetting<CommonRenderingPrintQuality, String> {
    Draft, Normal, High, Automatic, Ips12Fine, Ips6Fine, Ips12Coarse, Ips6Coarse, HighSpeed,
    EnhancedLower, Enhanced, HighHigher
}
