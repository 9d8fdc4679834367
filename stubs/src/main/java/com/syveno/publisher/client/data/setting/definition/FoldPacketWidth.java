// Stand-in for the missing printing SDK: setting definition of the fold packet width.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.FoldPacketWidthTraits;

/** Setting of the fold packet width. */
public final class FoldPacketWidth extends Setting<Integer, FoldPacketWidthTraits, FoldPacketWidth> {

    private static final long serialVersionUID = 1L;

    private FoldPacketWidth() {
    }
}
