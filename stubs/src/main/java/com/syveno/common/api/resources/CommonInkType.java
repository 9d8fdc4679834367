// Stand-in for the missing printing SDK: the kind of an ink or toner.
package com.syveno.common.api.resources;

public enum CommonInkType {
    CanonInk
}
