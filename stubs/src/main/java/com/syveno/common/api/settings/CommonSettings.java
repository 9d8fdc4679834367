// Stand-in for the missing printing SDK: a group of setting values.
package com.syveno.common.api.settings;

import java.util.List;

public interface CommonSettings {

    /** The settings in the order they were given. */
    List<CommonSetting<?, ?>> getSettings();
}
