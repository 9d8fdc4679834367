// Stand-in for the missing printing SDK: setting definition of the print and/or store destination.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.DocBoxTraits;

/** Setting of the print and/or store destination. */
public final class DocBox extends Setting<DocBox.Value, DocBoxTraits, DocBox> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Print, Store, PrintAndStore
    }

    private DocBox() {
    }
}
