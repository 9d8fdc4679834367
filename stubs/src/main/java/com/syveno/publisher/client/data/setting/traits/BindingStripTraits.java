// Stand-in for the missing printing SDK: traits of the binding strip width setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.BindingStrip;

/** Traits of {@link BindingStrip}. */
public final class BindingStripTraits extends SettingTraits<Integer> {

    private static final long serialVersionUID = 1L;

    private BindingStripTraits() {
    }
}
