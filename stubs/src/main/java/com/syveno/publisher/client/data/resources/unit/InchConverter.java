// Stand-in for the missing printing SDK: converts setting units to inches.
package com.syveno.publisher.client.data.resources.unit;

import com.syveno.lombok.business.settings.SettingUnits;


/** Converts setting units (1/72000 inch) to inches. */
public class InchConverter {

    private static final double UNITS_PER_INCH = SettingUnits.UNITS_PER_INCH;

    public Double unitToValue(int units) {
        return units / UNITS_PER_INCH;
    }
}
