// Stand-in for the missing printing SDK: traits of the rendering print target setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;

/** Traits of {@link RenderingPrintTarget}. */
public final class RenderingPrintTargetTraits extends SettingTraits<RenderingPrintTarget.Value> {

    private static final long serialVersionUID = 1L;

    private RenderingPrintTargetTraits() {
    }
}
