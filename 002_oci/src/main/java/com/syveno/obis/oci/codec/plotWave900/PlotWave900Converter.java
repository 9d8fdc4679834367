/*
 * Extends GenericConverter for the PlotWave900 and reports current feed level support.
 */
package com.syveno.obis.oci.codec.plotWave900;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

public class PlotWave900Converter extends GenericConverter {

    public PlotWave900Converter(List<OciMediaType> mediaTypes) {

        super(mediaTypes);
    }

    @Override
    public boolean isCurrentFeedLevelSupported() {

        // Returns true unconditionally, whatever media types were given.
        return true;
    }
}
