// Stand-in for the missing printing SDK: values of the job collate setting.
package com.syveno.common.settings.job;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonJobCollate implements CommonSetting<CommonJobCollate, String> {
    SortBySet, SortByDoc
}
