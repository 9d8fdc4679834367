package com.syveno.obis.oci.codec;

/**
 * Interface containing the system information.
 */
public interface OciSystemInformation
{
    /**
     * Model name of the server, as reported by the system.
     */
    String getServerModelName();
    
    /**
     * True if an IRT unit is present in the system
     * @return true if an IRT unit is present.
     */
    boolean hasIRT();

    /**
     * True if a High Volume Stacker is present in the system
     * @return true if a High Volume Stacker is present.
     */
    boolean hasHVS();

    /**
     * True if a Change Document Tray is present
     * @return true if a Change Document Tray is present.
     */
    boolean hasCDT();

    /**
     * True if a folder is present in the system
     * @return true if a folder is present.
     */
    boolean hasFolder();
    
    /**
     * Details of the folder, to be read together with hasFolder().
     */
    OciFolderInformation getFolderInformation();
}
