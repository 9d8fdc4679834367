// Stand-in for the missing printing SDK: values of the layout fit policy setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutFitPolicy implements CommonSetting<CommonLayoutFitPolicy, String> {
    CropToFit, ReduceToFit, ScaleToFit
}
