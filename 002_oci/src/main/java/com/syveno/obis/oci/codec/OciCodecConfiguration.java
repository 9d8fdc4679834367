package com.syveno.obis.oci.codec;

import com.syveno.obis.oci.data.OciJobDestination;
import com.syveno.obis.oci.data.OciLanguage;
import com.syveno.obis.oci.data.OciTonerSavingMode;

/**
 * Defines the configuration for setting up a codec.
 */
public interface OciCodecConfiguration
{

    /**
     * Name of the server model this configuration is for. It is the same kind of string that
     * OciCodecFactory.createOciCodec receives and isSupportedServerModel tests.
     */
    String getServerModelName();
    
    /**
     * Return the languages supported by the printing system
     * @return the languages
     */
    OciLanguage [] getSupportedLanguages();

    /**
     * Gets the system information.
     * 
     * @return the system information.
     */
    OciSystemInformation getSystemInformation();

    /**
     * Gets the job destination.
     * 
     * @return the job destination.
     */
    OciJobDestination getJobDestination();

    /**
     * Gets the toner saving mode.
     * 
     * @return the toner saving mode.
     */
    OciTonerSavingMode getTonerSavingMode();

    /**
     * Gets the DWF 3D page size.
     * 
     * @return the DWF 3D page size.
     */
    Integer getDwf3DPageSize();

}
