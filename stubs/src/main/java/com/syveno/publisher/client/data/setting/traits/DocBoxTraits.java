// Stand-in for the missing printing SDK: traits of the print and/or store destination setting.
package com.syveno.publisher.client.data.setting.traits;

import com.syveno.publisher.client.data.setting.SettingTraits;
import com.syveno.publisher.client.data.setting.definition.DocBox;

/** Traits of {@link DocBox}. */
public final class DocBoxTraits extends SettingTraits<DocBox.Value> {

    private static final long serialVersionUID = 1L;

    private DocBoxTraits() {
    }
}
