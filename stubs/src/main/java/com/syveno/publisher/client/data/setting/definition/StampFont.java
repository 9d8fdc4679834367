// Stand-in for the missing printing SDK: setting definition of the stamp font.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.StampFontTraits;

/** Setting of the stamp font. */
public final class StampFont extends Setting<StampFont.Value, StampFontTraits, StampFont> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Arial, ArialWin, HeiseiKakuGothic, HangulRoundGothic, SungLight, MsGothic, SimSun, Gulim
    }

    private StampFont() {
    }
}
