// Stand-in for the missing printing SDK: values of the fold option setting.
package com.syveno.common.settings.finishing;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonFoldOption implements CommonSetting<CommonFoldOption, String> {
    None, FoldedBinding, FoldedPunchedBinding, AddReinforcementStrip
}
