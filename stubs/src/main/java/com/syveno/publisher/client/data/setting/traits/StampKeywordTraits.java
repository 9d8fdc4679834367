// Stand-in for the missing printing SDK: traits of the keywords a stamp text may contain setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;

/** Traits of {@link StampKeyword}. */
public final class StampKeywordTraits extends SettingTraits<StampKeyword.Value> {

    private static final long serialVersionUID = 1L;

    private StampKeywordTraits() {
    }
}
