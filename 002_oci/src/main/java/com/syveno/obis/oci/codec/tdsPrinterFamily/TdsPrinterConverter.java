package com.syveno.obis.oci.codec.tdsPrinterFamily;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

/**
 * OCI/OCM <-> OJT mappings for the TDS series implementations. 
 * 
 */
public class TdsPrinterConverter extends GenericConverter {

	public TdsPrinterConverter(List<OciMediaType> ociMediaTypes) {
		// No overrides. Behaviour is GenericConverter's, driven only by the media types the codec
		// loads.
		super(ociMediaTypes);
	}
}
