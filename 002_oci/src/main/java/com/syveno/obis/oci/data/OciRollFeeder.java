package com.syveno.obis.oci.data;

/**
 * Represents an OCI roll feeder.
 * 
 */
public class OciRollFeeder extends OciMediaFeeder {
		
	/**
	 * Creates an OciRollFeeder feeder.
	 * 
	 * @param mediaSizeId The mediaSizeId featured by the feeder.
	 * @param mediaTypeId The mediaTypeId featured by the feeder.
	 * @param loaded Indicates the feeder loaded state.
	 * @param level The level in percents [0,100] or -1 if the level is unknown.
	 * @param normalHandling Indicates the normal handling (true by default).
	 */
	public OciRollFeeder(String mediaSizeId, String mediaTypeId, boolean loaded, int level, boolean normalHandling) {
		
		// Level and ids pass through unchecked, and level follows the same -1-for-unknown
		// convention.
		super(mediaSizeId, /* isPortrait (useful to differentiate two differently orientated media tables with the same mediaSizeId in EDP, does not have any meaning for roll) */ true, mediaTypeId, loaded, level, normalHandling);
	}	

	/** 
	 * Returns <c>FeederType.Roll</c>
	 * @see com.syveno.obis.oci.data.OciMediaFeeder#getFeederType()
	 */
	public FeederType getFeederType() {
		
		// Rolls always report Roll, whatever was passed to the constructor.
		return FeederType.Roll;
	}	
}
