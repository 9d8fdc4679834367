package com.syveno.obis.oci.data;

/**
 * OCI data language.
 * 
 */
public enum OciLanguage {

	///<summary>
	/// ASCII plot file language
	///</summary>
	ASCII(1800),

	///<summary>
	/// CALCOMP plot file language
	///</summary>
	CALCOMP(1801),

	///<summary>
	/// C4 plot file language
	///</summary>
	C4(1802),

	///<summary>
	/// MIL-D-28003 CCITT G4 plot file language
	///</summary>
	CALS(1803),

	///<summary>
	/// HP-GL plot file language
	///</summary>
	HPGL(1804),

	///<summary>
	/// HP-GL/2 plot file language
	///</summary>
	HPGL2(1805),

	///<summary>
	/// NIRS plot file language
	///</summary>
	NIRS(1806),

	///<summary>
	/// PostScript plot file language
	///</summary>
	PS(1807),

	///<summary>
	/// TIFF plot file language
	///</summary>
	TIFF(1808),

	///<summary>
	/// Portable Document Format (.pdf) data format
	///</summary>
	PDF(1809),

	///<summary>
	/// Joint Photographics Expert Group file format
	///</summary>
	JPEG(1810),

	///<summary>
	/// Autocad Drawing Web Format (.dwf) data format.
	///</summary>
	DWF(1811);

	/** 
	 * Return OCI language from a given oci value
	 * 
	 * @param ociValue the OCI value
	 * @return the OCI language (or null if none is found)
	 */
	public static OciLanguage fromOciValue(int ociValue) {
		
		// Unlike OciJobDestination, an unknown value yields null here, so callers must check for
		// it.
		OciLanguage ociLanguage = null;
		
		for (OciLanguage aLanguage: OciLanguage.values()) {
			
			// The scan compares against each constant's stored OCI value. The codes happen to run
			// from 1800 to 1811, but the lookup does not depend on that order.
			if (aLanguage.getOciValue() == ociValue) {
				
				ociLanguage = aLanguage;
				break;
			}
		}
		
		return ociLanguage;
		
	}
	
	/**
	 * Gets the OCI value.
	 * @return The OCI value.
	 */
	public int getOciValue() {
		
		return ociValue;
	}

	/**
	 * Constructs an OciLanguage object.
	 * 
	 * @param ociValue The OCI value.
	 */
	private OciLanguage(int ociValue) {

		// Each OCI value must be unique across the constants, or fromOciValue returns the first
		// match in declaration order.
		this.ociValue = ociValue;
	}

	// the OCI value
	private final int ociValue;
}
