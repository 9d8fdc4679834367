package com.syveno.obis.oci.codec;

/**
 * OCI information about the folder of the system.
 */
public interface OciFolderInformation
{
    /**
     * Model name of the folder; the flags below tell which of its units are present.
     */
    String getFolderModelName();
    boolean hasFirstFold();
    boolean hasFullFold();
    boolean hasReinforcementUnit();
    boolean hasBeltUnit();
    boolean hasUpperBelt();
    boolean hasLowerBelt();
    boolean hasPunchingUnit();
}
