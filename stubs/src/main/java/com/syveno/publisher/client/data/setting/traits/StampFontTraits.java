// Stand-in for the missing printing SDK: traits of the stamp font setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.StampFont;

/** Traits of {@link StampFont}. */
public final class StampFontTraits extends SettingTraits<StampFont.Value> {

    private static final long serialVersionUID = 1L;

    private StampFontTraits() {
    }
}
