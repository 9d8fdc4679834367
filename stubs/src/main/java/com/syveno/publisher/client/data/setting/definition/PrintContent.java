// Stand-in for the missing printing SDK: setting definition of the print content of black and white printing.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the print content of black and white printing. */
public final class PrintContent
        extends Setting<PrintContent.Value, SettingTraits<PrintContent.Value>, PrintContent> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        LineText, Poster, Standard, Automatic
    }

    private PrintContent() {
    }
}
