package com.syveno.obis.oci.data;

/**
 * Represents all the combinations featured by the OCI.
 * These combinations are unique across the OCI codecs,
 * so new codecs should add new values if they add new types.
 * 
 */
public class OciMediaType {
	
	/**
	 * OCI OciTray/OciRoll from feed media parameter.
	 */
	public int ociFeedMedia;
		
	/**
	 * OCI media weight.
	 */
	public int ociMediaWeight;
	
	/**
	 * OCI media specialty parameter.
	 */
	public int ociMediaSpecialty;
	
	/**
	 * Creates an OciMediaType object. The combination of the three parameters 
	 * should be unique.
	 * 
	 * @param feedMedia Tray or roll.
	 * @param mediaWeight The weight combination.
	 * @param mediaSpecialty The specialty combination (paper type, pen...).
	 * @param mediaTypeId The corresponding mediaType identifier.
	 */
	public OciMediaType(int feedMedia, int mediaWeight, int mediaSpecialty, String mediaTypeId) {
		
		this.ociFeedMedia = feedMedia;
		this.ociMediaWeight = mediaWeight;
		this.ociMediaSpecialty = mediaSpecialty;
		this.mediaTypeId = mediaTypeId;
	}
	
	/**
	 * Returns the mediaType identifier corresponding to the OciMediaType combination.
	 * 
	 * @return The corresponding mediaType identifier.
	 */
	public String getMediaTypeId() {
		
		return mediaTypeId;
	}

	@Override
	public boolean equals(Object row) {
		
		// Equality uses only the three OCI numbers. mediaTypeId is ignored, so two entries mapping
		// the same numbers to different ids compare equal.
		boolean isEquals = true;
		
		if (row != null) {
			
			if (row instanceof OciMediaType) {

				OciMediaType ref = (OciMediaType) row;
				
				isEquals = (ref.ociFeedMedia == ociFeedMedia)
				&& (ref.ociMediaSpecialty == ociMediaSpecialty)
				&& (ref.ociMediaWeight == ociMediaWeight);
			}
			else {
				
				// For any other type this is Object identity, which is always false because row is
				// not this.
				isEquals = super.equals(row);
			}
		}
		else {
			
			// A null argument is never equal, as the equals contract requires.
			isEquals = false;
		}
		return isEquals;
	}
	
	@Override
	public int hashCode() {
		
		int hash = ociFeedMedia;
		hash = 31 * hash + ociMediaWeight;
		hash = 31 * hash + ociMediaSpecialty;
		return hash;
	}
	
	/**
	 * Returns a string representation of this OciMediaType object.	
	 */
	@Override
	public String toString() {
		
		// Fields are joined with ";"; for example, 1, 2, 3 and "plain" give "1;2;3;plain".
		StringBuilder builder = new StringBuilder();
		
		builder.append(ociFeedMedia);
		builder.append(";");
		builder.append(ociMediaWeight);
		builder.append(";");
		builder.append(ociMediaSpecialty);
		builder.append(";");
		builder.append(mediaTypeId);
		
		return builder.toString();
	}
	
	// the corresponding mediaType
	private String mediaTypeId;
	
}
