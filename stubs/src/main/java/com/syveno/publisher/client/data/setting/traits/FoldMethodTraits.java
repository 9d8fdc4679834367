// Stand-in for the missing printing SDK: traits of the fold method setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;

/** Traits of {@link FoldMethod}. */
public final class FoldMethodTraits extends SettingTraits<FoldMethod.Value> {

    private static final long serialVersionUID = 1L;

    private FoldMethodTraits() {
    }
}
