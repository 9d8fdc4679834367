// Stand-in for the missing printing SDK: setting definition of the binding strip width.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.BindingStripTraits;

/** Setting of the binding strip width. */
public final class BindingStrip extends Setting<Integer, BindingStripTraits, BindingStrip> {

    private static final long serialVersionUID = 1L;

    private BindingStrip() {
    }
}
