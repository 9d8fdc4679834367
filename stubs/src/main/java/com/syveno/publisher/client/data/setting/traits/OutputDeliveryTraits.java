// Stand-in for the missing printing SDK: traits of the output delivery setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

/** Traits of {@link OutputDelivery}. */
public final class OutputDeliveryTraits extends SettingTraits<OutputDelivery.Value> {

    private static final long serialVersionUID = 1L;

    private OutputDeliveryTraits() {
    }
}
