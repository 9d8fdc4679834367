package com.syveno.obis.oci.data;

/**
 * Represents an OCI sheet feeder or roll feeder.
 * 
 */
public abstract class OciMediaFeeder {

	/**
	 * Possible feeder types.
	 */
	public enum FeederType {
		
		Roll,
		Tray,
		Manual
	}

	/**
	 * Returns the feeder type.
	 * @return The feeder type.
	 */
	public abstract FeederType getFeederType();
	
	/**
	 * Returns true if this feeder is loaded.
	 * @return True if this feeder is loaded.
	 */
	public boolean isLoaded() {
		
		// Fixed at construction; feeders are immutable, so a state change needs a new instance.
		return loaded;
	}
	
	/**
	 * Returns <c>true</c> if the feeder is portrait.
	 * @return <c>true</c> if the feeder is portrait.
	 */
	public boolean isPortrait() {
		
		// Always true for OciRollFeeder. It only separates sheet tables that share a mediaSizeId.
		return portrait;
	}
	
	/**
	 * Returns the feeder id (mediaSizeId/mediaTypeId).
	 *  
	 * @return The feeder id.
	 */
	public String getFeederId() {
		
		// For example, size "A0" and type "plain" give "A0/plain". A null part is printed as
		// "null", and orientation is not part of the id.
		return mediaSizeId + "/" + mediaTypeId;		
	}
	
	/**
	 * Returns the mediaSizeId featured by the feeder.
	 * 
	 * @return The mediaSizeId.
	 */
	public String getMediaSizeId() {
		
		return mediaSizeId;
	}
	
	/**
	 * Returns the mediaTypeId featured by the feeder.
	 * 
	 * @return The mediaTypeId.
	 */
	public String getMediaTypeId() {
		
		return mediaTypeId;
	}
	
	/**
	 * Returns the level, in percent [0,100] or -1 if the level is unknown.
	 *  
	 * @return The level in percents [0,100] or -1 if the level is unknown.
	 */
	public int getLevel() {
		
		// -1 means unknown. Callers must check for it before treating the value as a percentage.
		return level;
	}

	/**
	 * Returns <c>true</c> if the feeder is in normal handling (front reception).
	 * @return <c>true</c> if the feeder is in normal handling (front reception).
	 */
	public boolean isNormalHandling() {
		
		return normalHandling;
	}
	
	/**
	 * Creates an OciMediaFeeder.
	 * 
	 * @param mediaSizeId The mediaSizeId featured by the feeder.
	 * @param portrait Indicates if the mediaSizeId table is portrait or landscape feed.
	 * @param mediaTypeId The mediaTypeId featured by the feeder.
	 * @param loaded Indicates the feeder loaded state.
	 * @param level The level in percents [0,100] or -1 if the level is unknown.
	 * @param normalHandling Indicates the normal handling (true by default).
	 */
	protected OciMediaFeeder(String mediaSizeId, boolean portrait, String mediaTypeId, boolean loaded, int level, boolean normalHandling) {

		// No validation is done. Ids may be null and level is not clamped to [0,100] or -1.
		this.mediaSizeId = mediaSizeId;
		this.portrait = portrait;
		this.mediaTypeId = mediaTypeId;
		this.loaded = loaded;
		this.level = level;
		this.normalHandling = normalHandling;
	}

	// the mediaSizeId of the media of the feeder
	private final String mediaSizeId;

	// the mediaTypeId of the media of the feeder
	private final String mediaTypeId;

	// the loaded state
	private final boolean loaded;

	// indicates if the media table is a portrait or landscape mediaSizeId feed.
	private final boolean portrait;
	
	// the level in percents [0,100] or -1 if the level is unknown
	private final int level;
	
	// the normal handling (front reception)
	private final boolean normalHandling;
}
