// Stand-in for the missing printing SDK: setting definition of the print quality.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the print quality. */
public final class Quality extends Setting<Quality.Value, SettingTraits<Quality.Value>, Quality> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Draft, DraftPlus, NormalMinus, Normal, NormalPlus, NormalFineDetails, NormalUniformAreas,
        HighMinus, High, HighPlus, HighSpeed, HighSpeedPlus, EnhancedMinus, Enhanced,
        EnhancedFineDetails, EnhancedUniformAreas, Automatic
    }

    private Quality() {
    }
}
