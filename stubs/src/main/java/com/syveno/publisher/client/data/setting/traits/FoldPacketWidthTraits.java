// Stand-in for the missing printing SDK: traits of the fold packet width setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidth;

/** Traits of {@link FoldPacketWidth}. */
public final class FoldPacketWidthTraits extends SettingTraits<Integer> {

    private static final long serialVersionUID = 1L;

    private FoldPacketWidthTraits() {
    }
}
