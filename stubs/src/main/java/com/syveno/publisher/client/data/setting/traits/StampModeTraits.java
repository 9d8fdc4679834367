// Stand-in for the missing printing SDK: traits of the stamp mode setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.StampMode;

/** Traits of {@link StampMode}. */
public final class StampModeTraits extends SettingTraits<StampMode.Value> {

    private static final long serialVersionUID = 1L;

    private StampModeTraits() {
    }
}
