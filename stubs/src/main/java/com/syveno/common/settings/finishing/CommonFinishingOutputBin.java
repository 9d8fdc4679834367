// Stand-in for the missing printing SDK: values of the output bin setting.
package com.syveno.common.settings.finishing;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonFinishingOutputBin implements CommonSetting<CommonFinishingOutputBin, String> {
    IntegratedReceivingTray, ExternalOutput, HighVolumeStacker, Stacker, LowerBelt, UpperBelt, AnyBelt
}
