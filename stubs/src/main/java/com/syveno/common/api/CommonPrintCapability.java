// Stand-in for the missing printing SDK: one print setting a printer offers, with its choices or range.
package com.syveno.common.api;

import java.util.List;

/** A named print setting: either choices (constants or resource ids) or a numeric range. */
public interface CommonPrintCapability {

    /** Kinds of capability; sizes are in micrometres. */
    enum Type { Constant, Resource, Numeric, Size, Coeff }

    String getName();

    Type getType();

    /** The values offered, in order: constant values or resource ids; empty for a range. */
    List<String> getChoices();

    /** Lower bound of a range; a choice type has none and throws IllegalStateException. */
    int getMinimum();

    /** Upper bound of a range; a choice type has none and throws IllegalStateException. */
    int getMaximum();
}
