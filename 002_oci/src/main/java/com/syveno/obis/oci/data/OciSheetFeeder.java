package com.syveno.obis.oci.data;

/**
 * Represents an OCI sheet feeder.
 * 
 */
public class OciSheetFeeder extends OciMediaFeeder {
		
	/**
	 * Creates an OciSheetFeeder feeder.
	 * 
	 * @param mediaSizeId The mediaSizeId featured by the feeder.
	 * @param isPortrait Indicates if the mediaSizeId table is portrait or landscape feed.
	 * @param mediaTypeId The mediaTypeId featured by the feeder.
	 * @param loaded Indicates the feeder loaded state.
	 * @param level The level in percents [0,100] or -1 if the level is unknown.
	 * @param normalHandling Indicates the normal handling (true by default).
	 */
	public OciSheetFeeder(String mediaSizeId, boolean isPortrait, String mediaTypeId, boolean loaded, int level, boolean normalHandling) {
		
		// Orientation is passed through as given, unlike OciRollFeeder, which fixes it to true.
		super(mediaSizeId, isPortrait, mediaTypeId, loaded, level, normalHandling);
	}	

	/** 
	 * Returns <c>FeederType.Tray</c>
	 * 
	 * @see com.syveno.obis.oci.data.OciMediaFeeder#getFeederType()
	 */
	public FeederType getFeederType() {
		
		// Sheet feeders always report Tray, so this class never yields Manual.
		return FeederType.Tray;
	}	
}
