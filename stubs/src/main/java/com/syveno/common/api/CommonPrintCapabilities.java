// Stand-in for the missing printing SDK: a set of print capabilities, in order and by name.
package com.syveno.common.api;

/** Iterates the capabilities in the order they were given. */
public interface CommonPrintCapabilities extends Iterable<CommonPrintCapability> {

    /** The capability with this name, or null. */
    CommonPrintCapability getCapability(String name);
}
