// Stand-in for the missing printing SDK: traits of the fold type setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.FoldType;

/** Traits of {@link FoldType}. */
public final class FoldTypeTraits extends SettingTraits<FoldType.Value> {

    private static final long serialVersionUID = 1L;

    private FoldTypeTraits() {
    }
}
