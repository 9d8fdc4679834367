// Stand-in for the missing printing SDK: setting definition of the fold method.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.FoldMethodTraits;

/** Setting of the fold method. */
public final class FoldMethod extends Setting<FoldMethod.Value, FoldMethodTraits, FoldMethod> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        DIN, Ericsson, AFNOR, Compact, BackPanelCovered, WithBindingStrip
    }

    private FoldMethod() {
    }
}
