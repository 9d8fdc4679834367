// Stand-in for the missing printing SDK: traits of the delivery of folded output setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;

/** Traits of {@link FoldDelivery}. */
public final class FoldDeliveryTraits extends SettingTraits<FoldDelivery.Value> {

    private static final long serialVersionUID = 1L;

    private FoldDeliveryTraits() {
    }
}
