// Stand-in for the missing printing SDK: values of the job workflow mode setting.
package com.syveno.common.settings.job;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonJobWorkflowMode implements CommonSetting<CommonJobWorkflowMode, String> {
    WaitingRoom, InBox, InBoxFixedName
}
