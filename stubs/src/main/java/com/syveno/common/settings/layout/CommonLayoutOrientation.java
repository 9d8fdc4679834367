// Stand-in for the missing printing SDK: values of the layout orientation setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutOrientation implements CommonSetting<CommonLayoutOrientation, String> {
    TopOfImageOnTopOfMedia, TopOfImageOnLeftOfMedia, TopOfImageOnBottomOfMedia, TopOfImageOnRightOfMedia,
    Automatic
}
