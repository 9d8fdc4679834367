package com.syveno.obis.oci.data;

/**
 * Enumeration of the possible values of the toner saving mode.
 * 
 */
public enum OciTonerSavingMode  {
	
	///<summary>
	/// Toner saving is not supported by XPLORER.
	///</summary>
	NotSupported(83),
	
	///<summary>
	/// Toner saving is ticket dependent
	///</summary>
	Ticket(82);
	
	/** 
	 * Converts an OCI value to an OciTonerSavingMode.
	 * 
	 * @param ociValue The OCI value.
	 * @return The OciTonerSavingMode corresponding to the value.
	 */
	public static OciTonerSavingMode convertFromOciValue(int ociValue) {
		
		// For unknown values, toner saving is not supported
		OciTonerSavingMode result = NotSupported;
		
		// Only 82 maps to Ticket, and every other value yields NotSupported. The constants' own
		// values are not consulted, so changing an enum value also needs this switch changed.
		switch (ociValue) {
		
		case 82: {
			
			result = Ticket;
			break;
		}
		// This repeats the initial NotSupported result; removing the case would change nothing.
		case 83: {
			
			result = NotSupported;
			break;
		}
		}		
		return result;
	}
	
	/**
	 * Returns the OCI value of the OciTonerSavingMode.
	 * 
	 * @return The OCI value.
	 */
	public int getOciValue() {
		
		return ociValue;
	}
	
	// the constructor (creates an OciTonerSavingMode)
	private OciTonerSavingMode(int ociValue) {
		
		this.ociValue = ociValue;
	}
	
	// the OCI value
	private final int ociValue;
}
