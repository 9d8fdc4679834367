// Stand-in for the missing printing SDK: values of the layout automatic orientation setting.
package com.syveno.common.settings.layout;

import com.syveno.common.api.settings.CommonSetting;

public enum CommonLayoutAutomaticOrientation implements CommonSetting<CommonLayoutAutomaticOrientation, String> {
    ShortEdgeOfImageOnLeadingEdge, LongEdgeOfImageOnLeadingEdge, Automatic
}
