// Stand-in for the missing printing SDK: setting definition of the fold type.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.FoldTypeTraits;

/** Setting of the fold type. */
public final class FoldType extends Setting<FoldType.Value, FoldTypeTraits, FoldType> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        FirstFold, FullFold, FoldAndReinforce, FoldAndPunch, Automatic
    }

    private FoldType() {
    }
}
