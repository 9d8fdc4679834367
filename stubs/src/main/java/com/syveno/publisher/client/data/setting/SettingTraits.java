// Stand-in for the missing printing SDK: what a printer supports for one setting.
package com.syveno.publisher.client.data.setting;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Traits of a setting: supported values, default value, range (minimum, maximum) and display names
 * of the values. Built by {@link Setting#create}; immutable afterwards.
 *
 * @param <V> value type
 */
public class SettingTraits<V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Class<V> valueType;
    private List<V> supportedValues = Collections.emptyList();
    private V defaultValue;
    private V minimumValue;
    private V maximumValue;
    private Map<V, String> valueNames = Collections.emptyMap();

    protected SettingTraits() {
    }

    @SuppressWarnings("unchecked")
    void init(Class<?> type, Collection<?> supported, Object defaultValue, Object minimum, Object maximum,
            Map<?, String> names) {
        this.valueType = (Class<V>) type;
        List<V> values = new ArrayList<>();
        if (supported != null) {
            for (Object item : supported) {
                values.add(checked(item));
            }
        }
        this.supportedValues = Collections.unmodifiableList(values);
        this.defaultValue = checked(defaultValue);
        this.minimumValue = checked(minimum);
        this.maximumValue = checked(maximum);
        Map<V, String> nameMap = new LinkedHashMap<>();
        if (names != null) {
            names.forEach((key, name) -> nameMap.put(checked(key), name));
        }
        this.valueNames = Collections.unmodifiableMap(nameMap);
    }

    /** The object as a value of this setting; rejects objects of another type. */
    V checked(Object value) {
        if (value != null && !valueType.isInstance(value)) {
            throw new IllegalArgumentException(value + " is not a " + valueType.getName());
        }
        return valueType.cast(value);
    }

    /** The supported values; a setting given only as a range lists its minimum and maximum. */
    @SuppressWarnings("unchecked")
    public V[] getSupportedValues() {
        List<V> values = supportedValues;
        if (values.isEmpty() && minimumValue != null && maximumValue != null) {
            values = List.of(minimumValue, maximumValue);
        }
        return values.toArray((V[]) Array.newInstance(valueType, values.size()));
    }

    public V getDefaultValue() {
        return defaultValue;
    }

    public V getMinimumValue() {
        return minimumValue;
    }

    public V getMaximumValue() {
        return maximumValue;
    }

    /** True when the value is one of the supported values or, for a range, lies within it. */
    @SuppressWarnings("unchecked")
    public boolean isValueSupported(V value) {
        if (value == null) {
            return false;
        }
        if (supportedValues.contains(value)) {
            return true;
        }
        if (minimumValue instanceof Comparable && maximumValue != null) {
            Comparable<V> minimum = (Comparable<V>) minimumValue;
            return minimum.compareTo(value) <= 0 && ((Comparable<V>) value).compareTo(maximumValue) <= 0;
        }
        return false;
    }

    /** True when the printer offers the setting at all: some supported value or a range. */
    public boolean isSettingSupported() {
        return !supportedValues.isEmpty() || (minimumValue != null && maximumValue != null);
    }

    /** The display name given for the value, else its own name; null for no value. */
    public String getValueName(V value) {
        if (value == null) {
            return null;
        }
        String name = valueNames.get(value);
        return name != null ? name : String.valueOf(value);
    }
}
