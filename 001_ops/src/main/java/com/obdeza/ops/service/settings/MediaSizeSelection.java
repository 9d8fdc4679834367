package com.obdeza.ops.service.settings;

/**
 * @see MediaSizeSettings
 */
public enum MediaSizeSelection {
	
	/**
	 * every media available on printer, including not loaded media
	 */
	ANY,
	/**
	 * only loaded media 
	 */
	ANY_LOADED,
	/**
	 * media specified via rollsize and cutsheet
	 */
	ROLL, 
	/**
	 * paper loaded in tray specified via rollsize and cutsheet
	 */
	TRAY,
	/**
	 * cut sheet size specified manually
	 */
	MANUAL,
	/**
	 * No MediaSizeSettings factory assigns this; MediaSizeHelper handles it through the same
	 * branches as TRAY.
	 */
	UNDEFINED;
}
