// Stand-in for the missing printing SDK: builds groups of setting values.
package com.syveno.common.api.settings;

import java.util.List;

public final class CommonSettingsBuilder {

    private CommonSettingsBuilder() {
    }

    /** Settings holding a copy of the given values, in their order. */
    public static CommonSettings settings(CommonSetting<?, ?>... settings) {
        List<CommonSetting<?, ?>> held = List.of(settings);
        return () -> held;
    }
}
