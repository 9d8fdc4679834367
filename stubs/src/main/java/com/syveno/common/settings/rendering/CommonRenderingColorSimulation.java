// Stand-in for the missing printing SDK: values of the colour simulation setting.
package com.syveno.common.settings.rendering;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonRenderingColorSimulation implements CommonSetting<CommonRenderingColorSimulation, String> {
    None, TCS400, Simulation1
}
