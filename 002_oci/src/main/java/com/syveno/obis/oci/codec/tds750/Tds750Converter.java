/*
 * Maps media types for the TDS750 codec by inheriting GenericConverter unchanged.
 */
package com.syveno.obis.oci.codec.tds750;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

/**
 * OCI/OCM <-> OJT mappings for the TDS750 implementation. 
 * 
 */
public class Tds750Converter extends GenericConverter {

	/**
	 * Tds750Codec passes the list it loads from its media-type file.
	 */
	public Tds750Converter(List<OciMediaType> ociMediaTypes) {
		super(ociMediaTypes);
	}
}
