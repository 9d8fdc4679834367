/*
 * Subclasses GenericConverter unchanged, passing the media types loaded by PlotWave350Codec
 * straight to its constructor.
 */
package com.syveno.obis.oci.codec.plotWave350;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

public class PlotWave350Converter extends GenericConverter {

    public PlotWave350Converter(List<OciMediaType> mediaTypes) {
        super(mediaTypes);
    }
}
