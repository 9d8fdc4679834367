// Stand-in for the missing printing SDK: versions of the OJT client protocol.
package com.syveno.obis.ojt.codec;

public enum OjtVersion {
    MARBELLA,
    SITTARD,
    TDS_7xx
}
