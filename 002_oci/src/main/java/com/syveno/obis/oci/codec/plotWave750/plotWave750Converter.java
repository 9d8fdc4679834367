package com.syveno.obis.oci.codec.plotWave750;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

/**
 * Default converter logic based on mediaType_*.xml file for plotWave750.
 */
public class plotWave750Converter extends GenericConverter {

    /**
     * Adds nothing to GenericConverter; all conversion follows the given media type list.
     */
    public plotWave750Converter(List<OciMediaType> mediaTypes) {
        super(mediaTypes);
    }

}
