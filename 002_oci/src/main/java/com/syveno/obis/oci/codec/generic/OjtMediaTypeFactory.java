package com.syveno.obis.oci.codec.generic;

import com.syveno.obis.ojt.settings.OjtMediaType;

/**
 * Creates the {@link OjtMediaType} for a media type identifier.
 */
public interface OjtMediaTypeFactory {

    /**
     *  Generates the OjtMediaType based on the MediaType in the Job.
     *
     * @param mediaType the mediatype identifier in the job
     * @return the OjtMediaType that contains the attributes of the mediatype
     */
    public OjtMediaType createOjtMediaType( String mediaType );

}
