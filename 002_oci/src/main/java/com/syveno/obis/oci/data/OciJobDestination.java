package com.syveno.obis.oci.data;

/**
 * Possible destination of job after a stop request.
 * 
 */
public enum OciJobDestination  {
	
	///<summary>
	/// Job will be put on hold 
	///</summary>
	OnHold(2420),
	
	///<summary>
	/// Job will be put on the print queue
	///</summary>
	PrintQueue(2421),
	
	///<summary>
	/// Job will be refused
	///</summary>
	Ticket(2422);
	
	/** 
	 * Converts an OCI value to an OciJobDestination.
	 * 
	 * @param ociValue The OCI value.
	 * @return The OciJobDestination corresponding to the value.
	 */
	public static OciJobDestination convertFromOciValue(int ociValue) {
		
		// Unknown OCI values fall back to Ticket, never null. Callers therefore cannot tell an
		// unrecognised value from a real Ticket.
		OciJobDestination result = Ticket;
		
		for (OciJobDestination aResult : OciJobDestination.values()) {
			
			// A linear scan; each constant's OCI value must stay distinct for the lookup to be
			// unambiguous.
			if (aResult.getOciValue() == ociValue) {
				
				result = aResult;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Returns the OCI value of the JobDestination.
	 * 
	 * @return The OCI value.
	 */
	public int getOciValue() {
		
		return ociValue;
	}
	
	// the constructor (creates an OciJobDestination)
	private OciJobDestination(int ociValue) {
		
		this.ociValue = ociValue;
	}
	
	// the OCI value
	private final int ociValue;
}
