// Stand-in for the missing printing SDK: the unit system lengths are given in.
package com.syveno.common.api;

/** Metric lengths are micrometres; US lengths are thousandths of an inch. */
public enum CommonUnit {
    Metric,
    US
}
