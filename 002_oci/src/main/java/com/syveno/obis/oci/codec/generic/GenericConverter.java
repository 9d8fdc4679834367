package com.syveno.obis.oci.codec.generic;

import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.data.OciMediaType;
import com.syveno.obis.oci.data.OciRollFeeder;
import com.syveno.obis.oci.data.OciSheetFeeder;

import java.util.List;

/**
 * Generic implementation of <code>{@link OciConverter}</code>; subclasses may override
 * <code>{@link #getMediaTypeId(int, int, int)}</code> to match media types differently.
 */
public class GenericConverter implements OciConverter
{
    private final List<OciMediaType> mediaTypes;

    public GenericConverter( final List<OciMediaType> mediaTypes )
    {
        // The list is kept as given, not copied. It must not be null, because the media type
        // lookups iterate over it.
        this.mediaTypes = mediaTypes;
    }

    /**
     * @return the OCI attribute ids of the feed media information
     */
    @Override
    public int[] getOciMediaAttributeId()
    {
        // A new array is returned on each call, so callers may modify it without affecting later
        // calls.
        return new int[] {11200, 11201, 11204, 11210, 11211, 11205, 11203 };
    }

    /**
     * Precision of the level of a feeder. false means that
     * it is given as an integer number of sheets true means it is given as a ratio or percentage
     * of the feeder capacity, ranging 0-100
     * 
     * @return false
     */
    @Override
    public boolean isCurrentFeedLevelSupported()
    {
        // Feeder levels are therefore sheet counts, and both builders pass them through unchanged.
        return false;
    }
    
	/**
	 * Builds the roll feeder from the OCI feed status values.
	 * 
	 * @return the roll feeder
	 */
	@Override
	public OciRollFeeder getOciRollFeeder( final int ociFeedStatus1, final int ociFeedStatus2,
	        final int ociFeedStatus3, final int ociFeedStatus4,
	        final int ociFeedStatus5, final int ociFeedStatus6, 
	        final int ociFeedStatus7 )
	{
        // Fixed argument order: size, media, thickness, specialty, availability, level, handling.
        final int feedSize = ociFeedStatus1;
        final int feedMedia = ociFeedStatus2;
        final int feedThickness = ociFeedStatus3;
        final int feedSpecialty = ociFeedStatus4;
        final int feedAvailable = ociFeedStatus5;
        final int feedLevel = ociFeedStatus6;
        final int feedHandling = ociFeedStatus7;

        // An unknown size or media code gives a null id instead of failing.
        final String rollSizeId = OciGenericHelper.getRollSizeId( feedSize );
        final String mediaTypeId = getMediaTypeId( feedMedia, feedThickness, feedSpecialty );
        // Availability and handling codes outside the known pairs throw NullPointerException,
        // because the helper unboxes a missing map entry.
        final boolean isFeedAvailable = OciGenericHelper.getFeedStatus( feedAvailable );
        final boolean isFeedTracking = OciGenericHelper.getFeedHandling( feedHandling );

        return new OciRollFeeder(rollSizeId, mediaTypeId, isFeedAvailable, feedLevel, isFeedTracking);
	}

    /**
     * Builds the sheet feeder from the OCI feed status values.
     * 
     * @return the sheet feeder
     */
    @Override
    public OciSheetFeeder getOciSheetFeeder( final int ociFeedStatus1, final int ociFeedStatus2,
            final int ociFeedStatus3, final int ociFeedStatus4,
            final int ociFeedStatus5, final int ociFeedStatus6, 
            final int ociFeedStatus7, final int ociFeedStatus8 )
    {
        // Sheet feeders take an extra orientation value in sixth place, which moves level and
        // handling to seventh and eighth.
        final int feedSize = ociFeedStatus1;
        final int feedMedia = ociFeedStatus2;
        final int feedThickness = ociFeedStatus3;
        final int feedSpecialty = ociFeedStatus4;
        final int feedAvailable = ociFeedStatus5;
        final int feedOrientation = ociFeedStatus6;
        final int feedLevel = ociFeedStatus7;
        final int feedHandling = ociFeedStatus8;

        // Orientation is resolved before the size because the sheet size lookup depends on it; an
        // unknown orientation code throws.
        final boolean feedOrientationIsPortrait = OciGenericHelper.getFeedOrientation( feedOrientation );
        final String feedSizeId = OciGenericHelper.getSheetSizeId( feedSize, feedOrientationIsPortrait );
        final String mediaTypeId = getMediaTypeId( feedMedia, feedThickness, feedSpecialty );
        final boolean isFeedAvailable = OciGenericHelper.getFeedStatus( feedAvailable );
        final boolean isFeedTracking = OciGenericHelper.getFeedHandling( feedHandling );

        return new OciSheetFeeder(feedSizeId, feedOrientationIsPortrait, mediaTypeId, isFeedAvailable, feedLevel, isFeedTracking );
    }

	/**
	 * Gets the <code>{@link OciOrientedSheetSize}</code> corresponding to the
	 * specified OCI media size id and orientation.
	 * 
	 * @param argOciSizeId the OCI media size id
	 * @param isPortrait the orientation
	 * @return the corresponding OCI media size
	 */
	@Override
	public OciOrientedSheetSize getOciOrientedSheetSize( final int argOciSizeId, final boolean isPortrait )
	{	
		return OciGenericHelper.getOciOrientedSheetSize( argOciSizeId, isPortrait );
	}
	
	/**
	 * Finds the OJT media type id which also matches the specified OCI parameters.
	 * 
	 * @param feedMedia the OCI feed media
	 * @param mediaThickness the OCI media thickness
	 * @param mediaSpecialty the OCI media specialty
	 * @return the media type id
	 */
	protected String getMediaTypeId( final int feedMedia, final int mediaThickness, final int mediaSpecialty ) 
	{
		// By default this matches on feed media, then on weight, and never compares specialty;
		// subclasses override this to use other rules.
		return OciGenericHelper.getMediaTypeId(feedMedia, mediaThickness, mediaSpecialty, mediaTypes); 
	}
	
	/**
	 * Lets subclasses that override getMediaTypeId search the same list.
	 */
	protected List<OciMediaType> getMediaTypes()
	{
	    return this.mediaTypes;
	}
}
