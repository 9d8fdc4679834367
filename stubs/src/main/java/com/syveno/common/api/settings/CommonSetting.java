// Stand-in for the missing printing SDK: a value of a print setting.
package com.syveno.common.api.settings;

/**
 * A setting value: S is the setting's own type, V the type of its value. The setting enums are
 * constants whose value is their name.
 */
public interface CommonSetting<S extends CommonSetting<S, V>, V> {

    String name();

    /** The value as capabilities and configuration files write it. */
    default String getValueAsString() {
        return name();
    }
}
