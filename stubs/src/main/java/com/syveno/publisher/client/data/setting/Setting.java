// Stand-in for the missing printing SDK: base of the immutable print setting definitions.
package com.syveno.publisher.client.data.setting;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * An immutable setting: a value (V, a nested {@code Value} enum or an Integer; null when undefined)
 * and the traits the printer gives it. {@code createNewValue} makes a copy of the same class and
 * traits carrying another value.
 *
 * @param <V> value type
 * @param <T> traits type
 * @param <S> the concrete setting class
 */
public abstract class Setting<V, T extends SettingTraits<V>, S extends Setting<V, T, S>>
        implements Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    private T traits;
    private V value;

    protected Setting() {
    }

    /**
     * Builds a setting of the given class whose traits carry the given supported values, default,
     * range and value names (each may be null or empty). Its value is the default value.
     */
    public static <S> S create(Class<S> settingClass, Collection<?> supportedValues, Object defaultValue,
            Object minimumValue, Object maximumValue, Map<?, String> valueNames) {
        Type[] arguments = settingArguments(settingClass);
        Class<?> valueType = rawClass(arguments[0]);
        Class<?> traitsClass = rawClass(arguments[1]);
        SettingTraits<Object> traits = newInstance(traitsClass);
        traits.init(valueType, supportedValues, defaultValue, minimumValue, maximumValue, valueNames);
        Setting<Object, ?, ?> setting = newInstance(settingClass);
        setting.traits = cast(traits);
        setting.value = traits.checked(defaultValue);
        return settingClass.cast(setting);
    }

    /** The value class of a setting class: its nested {@code Value} enum or Integer. */
    public static Class<?> getValueType(Class<?> settingClass) {
        return rawClass(settingArguments(settingClass)[0]);
    }

    public V getValue() {
        return value;
    }

    public T getSettingTraits() {
        return traits;
    }

    /** A copy of this setting (same class, same traits) carrying the given value. */
    public S createNewValue(V newValue) {
        S copy = clone();
        Setting<V, T, S> setting = copy;
        setting.value = traits.checked(newValue);
        return copy;
    }

    /** True when the setting carries no value. */
    public boolean isUndefinedValue() {
        return value == null;
    }

    public boolean isSettingSupported() {
        return traits.isSettingSupported();
    }

    /** The display name of the current value, from the traits. */
    public String getValueName() {
        return traits.getValueName(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public S clone() {
        try {
            return (S) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && Objects.equals(value, ((Setting<?, ?, ?>) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + value + "]";
    }

    private static Type[] settingArguments(Class<?> settingClass) {
        if (settingClass == null || !Setting.class.isAssignableFrom(settingClass)
                || !(settingClass.getGenericSuperclass() instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Not a setting definition: " + settingClass);
        }
        return ((ParameterizedType) settingClass.getGenericSuperclass()).getActualTypeArguments();
    }

    private static Class<?> rawClass(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static <X> X newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return cast(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot instantiate " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X> X cast(Object object) {
        return (X) object;
    }
}
