// Stand-in for the missing printing SDK: setting definition of the output delivery.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.OutputDeliveryTraits;

/** Setting of the output delivery. */
public final class OutputDelivery
        extends Setting<OutputDelivery.Value, OutputDeliveryTraits, OutputDelivery> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Automatic, IntegratedReceivingTray, HorizontalReceivingTray, CopyDeliveryTray,
        FoldedDelivery, HighVolumeStacker, External
    }

    private OutputDelivery() {
    }
}
