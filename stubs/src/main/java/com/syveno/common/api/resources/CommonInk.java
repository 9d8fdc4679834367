// Stand-in for the missing printing SDK: an ink or toner of a printer.
package com.syveno.common.api.resources;

import java.util.Locale;

public interface CommonInk {

    String getId();

    String getShortDescription();

    String getLongDescription();

    String getShortDescription(Locale locale);

    String getLongDescription(Locale locale);

    CommonInkType getType();

    CommonColorant getColorant();

    CommonRgbColor getColor();
}
