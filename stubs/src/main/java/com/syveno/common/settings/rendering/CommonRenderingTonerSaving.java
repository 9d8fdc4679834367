// Stand-in for the missing printing SDK: values of the toner saving setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingTonerSaving implements CommonSetting<CommonRenderingTonerSaving, String> {
    Disabled, Enabled, NotSupported
}
