// Stand-in for the missing printing SDK: standard colours of inks and toners.
package com.syveno.common.api.standards;

import com.syveno.common.api.resources.CommonRgbColor;

public enum CommonStandardColor implements CommonRgbColor {
    TonerPearlBlack
}
