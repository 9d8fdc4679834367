// Stand-in for the missing printing SDK: collects setting values by setting id.
package com.syveno.lombok.business.settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A pool of discrete setting values keyed by setting id, in the order they were put. */
public class SettingPool {

    private final Map<String, String> values = new LinkedHashMap<>();

    /** Puts (or replaces) the value of the setting with the given id. */
    public void putDiscreteValue(String id, String value) {
        if (id == null) {
            throw new IllegalArgumentException("setting id is null");
        }
        values.put(id, value);
    }

    /** The collected settings, id to value. */
    public Map<String, String> getSettings() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
