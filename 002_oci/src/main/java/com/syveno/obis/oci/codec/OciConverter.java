package com.syveno.obis.oci.codec;

import com.syveno.obis.oci.codec.generic.OciOrientedSheetSize;
import com.syveno.obis.oci.data.OciRollFeeder;
import com.syveno.obis.oci.data.OciSheetFeeder;

/**
 * Defines the interface used for converting non-generic values between the printer and the client model: 
 *   - media size, when the printing server supports more media sizes than the client
 *   - media type, when the printing server supports more media types than the client
 */
public interface OciConverter 
{
	/**
	 * @return the OCI attribute ids of the feed media information
	 */
	int[] getOciMediaAttributeId();
	
	/**
	 * Precision of the level of a feeder.
	 * false means that it is given as an integer number of sheets
	 * true means it is given as a ratio or percentage of the feeder capacity, ranging 0-100
	 * @return true if the level is given as a ratio of the feeder capacity
	 **/
	boolean isCurrentFeedLevelSupported();

	/**
	 * Builds the roll feeder from the OCI feed status values.
	 * 
	 * @return the roll feeder
	 */
	public OciRollFeeder getOciRollFeeder(int ociFeedStatus1, int ociFeedStatus2, int ociFeedStatus3, int ociFeedStatus4, int ociFeedStatus5, int ociFeedStatus6, int ociFeedStatus7);

	/**
	 * Builds the sheet feeder from the OCI feed status values.
	 * 
	 * @return the sheet feeder
	 */
    public OciSheetFeeder getOciSheetFeeder(int ociFeedStatus1, int ociFeedStatus2, int ociFeedStatus3, int ociFeedStatus4, int ociFeedStatus5, int ociFeedStatus6, int ociFeedStatus7, int ociFeedStatus8);
	
	/**
	 * Gets the <code>{@link OciOrientedSheetSize}</code> corresponding to the
	 * specified OCI media size id and orientation.
	 * 
	 * @param argOciSizeId the OCI media size id
	 * @param isPortrait the orientation
	 * @return the corresponding OCI media size
	 */
	OciOrientedSheetSize getOciOrientedSheetSize( final int argOciSizeId, final boolean isPortrait );
}
