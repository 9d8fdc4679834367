// Stand-in for the missing printing SDK: values of the layout mirroring setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutMirroring implements CommonSetting<CommonLayoutMirroring, String> {
    None, HorizontalFlip
}
