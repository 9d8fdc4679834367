// Stand-in for the missing printing SDK: values of the layout alignment setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutAlignment implements CommonSetting<CommonLayoutAlignment, String> {
    TopLeftOfMedia, TopOfMedia, TopRightOfMedia, LeftOfMedia, Center, RightOfMedia,
    BottomLeftOfMedia, BottomOfMedia, BottomRightOfMedia
}
