// Stand-in for the missing printing SDK: setting definition of the fold packet length.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the fold packet length. */
public final class FoldPacketLength extends Setting<Integer, SettingTraits<Integer>, FoldPacketLength> {

    private static final long serialVersionUID = 1L;

    private FoldPacketLength() {
    }
}
