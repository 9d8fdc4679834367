// Stand-in for the missing printing SDK: a print capability and its factories.
package com.syveno.common.api.util.capabilities;

import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.resources.CommonColorProfile;
import com.syveno.common.api.settings.CommonSetting;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/** A capability holding the name, choices or range it is made with. */
public final class PrintCapability implements CommonPrintCapability {

    private final String name;
    private final Type type;
    private final List<String> choices;
    private final int minimum;
    private final int maximum;

    private PrintCapability(String name, Type type, List<String> choices, int minimum, int maximum) {
        this.name = name;
        this.type = type;
        this.choices = choices;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** Offers the given setting values, in order. */
    public static CommonPrintCapability constantType(String name, CommonSetting<?, ?>... choices) {
        return constantType(name, Arrays.asList(choices));
    }

    /** Offers the given setting values, in order. */
    public static CommonPrintCapability constantType(String name, Collection<? extends CommonSetting<?, ?>> choices) {
        List<String> values = choices.stream().map(CommonSetting::getValueAsString).collect(Collectors.toList());
        return new PrintCapability(name, Type.Constant, List.copyOf(values), 0, 0);
    }

    /** Offers the given resources, by id, in order. */
    public static CommonPrintCapability resourceType(String name, CommonColorProfile... resources) {
        List<String> ids = Arrays.stream(resources).map(CommonColorProfile::getId).collect(Collectors.toList());
        return new PrintCapability(name, Type.Resource, List.copyOf(ids), 0, 0);
    }

    /** A whole number from minimum to maximum. */
    public static CommonPrintCapability numericType(String name, int minimum, int maximum) {
        return new PrintCapability(name, Type.Numeric, List.of(), minimum, maximum);
    }

    /** A length in micrometres from minimum to maximum. */
    public static CommonPrintCapability sizeType(String name, int minimum, int maximum) {
        return new PrintCapability(name, Type.Size, List.of(), minimum, maximum);
    }

    /** A coefficient from minimum to maximum. */
    public static CommonPrintCapability coeffType(String name, int minimum, int maximum) {
        return new PrintCapability(name, Type.Coeff, List.of(), minimum, maximum);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public List<String> getChoices() {
        return choices;
    }

    @Override
    public int getMinimum() {
        checkRange();
        return minimum;
    }

    @Override
    public int getMaximum() {
        checkRange();
        return maximum;
    }

    private void checkRange() {
        if (type == Type.Constant || type == Type.Resource) {
            throw new IllegalStateException(name + " offers choices, not a range");
        }
    }

    @Override
    public String toString() {
        boolean range = type != Type.Constant && type != Type.Resource;
        return name + " (" + type + "): " + (range ? minimum + " .. " + maximum : String.join(", ", choices));
    }
}
