package com.syveno.obis.oci.codec.tds860;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

/**
 * OCI/OCM <-> OJT mappings for the TDS860 implementation. 
 * 
 */
public class Tds860Converter extends GenericConverter {

	public Tds860Converter(List<OciMediaType> ociMediaTypes) {
		super(ociMediaTypes);
	}
	
	/**
	 * Overridden to return <c>true</c>
	 * @see com.syveno.obis.oci.codec.generic.GenericConverter#isCurrentFeedLevelSupported()
	 */
	@Override
	public boolean isCurrentFeedLevelSupported() {
		
		// Unlike Tds750Converter and TdsPrinterConverter, which keep GenericConverter's behaviour,
		// this converter reports the current feed level as supported.
		return true;
	}
}
