/*
 * Wraps GenericConverter unchanged for the TCS300 and TCS400 media types.
 */
package com.syveno.obis.oci.codec.tcsPrinterFamily;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

public class TcsPrinterConverter extends GenericConverter {

    public TcsPrinterConverter(List<OciMediaType> mediaTypes) {
        super(mediaTypes);
    }
}
