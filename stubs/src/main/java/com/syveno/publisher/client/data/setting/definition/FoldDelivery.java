// Stand-in for the missing printing SDK: setting definition of the delivery of folded output.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.FoldDeliveryTraits;

/** Setting of the delivery of folded output. */
public final class FoldDelivery extends Setting<FoldDelivery.Value, FoldDeliveryTraits, FoldDelivery> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Stacker, Belt, AnyBelt, UpperBelt, LowerBelt, FirstFold
    }

    private FoldDelivery() {
    }
}
