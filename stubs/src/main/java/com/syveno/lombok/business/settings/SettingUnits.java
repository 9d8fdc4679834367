// Stand-in for the missing printing SDK: conversions between setting units and lengths or scales.
package com.syveno.lombok.business.settings;

/**
 * Setting lengths are in units of 1/72000 inch (2835 units = 1 mm); scale factors are in units
 * of 1/100000 (100000 units = coefficient 1.0, i.e. 100 %).
 */
public final class SettingUnits {

    public static final int UNITS_PER_INCH = 72000;
    private static final double MM_PER_INCH = 25.4;
    public static final int UNITS_PER_COEFFICIENT = 100000;

    private SettingUnits() {
    }

    public static int inchToUnit(double inches) {
        return (int) Math.round(inches * UNITS_PER_INCH);
    }

    public static int mmToUnit(double millimetres) {
        return (int) Math.round(millimetres * UNITS_PER_INCH / MM_PER_INCH);
    }

    public static float unitToInch(double units) {
        return (float) (units / UNITS_PER_INCH);
    }

    public static float unitToMm(double units) {
        return (float) (units * MM_PER_INCH / UNITS_PER_INCH);
    }

    public static float unitToCoefficient(double units) {
        return (float) (units / UNITS_PER_COEFFICIENT);
    }
}
