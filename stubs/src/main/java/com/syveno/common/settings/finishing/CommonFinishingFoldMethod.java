// Stand-in for the missing printing SDK: values of the fold method setting.
package com.syveno.common.settings.finishing;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonFinishingFoldMethod implements CommonSetting<CommonFinishingFoldMethod, String> {
    None, PartialFold, CompleteFold
}
