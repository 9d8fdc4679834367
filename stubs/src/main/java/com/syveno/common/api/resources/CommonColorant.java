// Stand-in for the missing printing SDK: the colorant of an ink or toner.
package com.syveno.common.api.resources;

public enum CommonColorant {
    Black
}
