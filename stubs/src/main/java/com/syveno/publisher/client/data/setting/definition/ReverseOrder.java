// Stand-in for the missing printing SDK: setting definition of the page order.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the page order. */
public final class ReverseOrder
        extends Setting<ReverseOrder.Value, SettingTraits<ReverseOrder.Value>, ReverseOrder> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        None, Reverse
    }

    private ReverseOrder() {
    }

    /** This setting with the page order the back-to-front preference asks for. */
    public ReverseOrder getReverseOrderFromPreferences(boolean backToFront) {
        return createNewValue(backToFront ? Value.Reverse : Value.None);
    }
}
