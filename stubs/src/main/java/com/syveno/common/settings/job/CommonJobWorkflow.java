// Stand-in for the missing printing SDK: values of the job workflow setting.
package com.syveno.common.settings.job;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonJobWorkflow implements CommonSetting<CommonJobWorkflow, String> {
    Print, Store, PrintAndStore
}
