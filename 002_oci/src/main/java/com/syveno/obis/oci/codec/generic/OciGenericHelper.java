package com.syveno.obis.oci.codec.generic;

import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class implementing some basic functions for codecs: roll size, sheet size, status mapping for
 * roll or sheet feeder, media type. There are simple implementations: for example the
 * <code>{@link #getMediaTypeId(int, int, int, List)}</code> check if there is a single media type
 * for media and then check weight. Beyond that, it would be preferable to implement its own
 * function.
 */
public class OciGenericHelper
{

    /**
     * Maps the roll size values coming from the engine (OCI profile) to the generic roll size
     * ids provided by the OJT client.
     */
    private static final Map<Integer, String> mapRollSize = new HashMap<Integer, String>();
    /**
     * Codes are not contiguous, e.g. ArchD1 and ArchC1 are 1353 and 1354 while UntrimmedA0 is
     * 1350. The same code names the same standard size in mapSheetSize, e.g. 1230 is IsoA0 here
     * and IsoA0P there.
     */
    static
    {
        mapRollSize.put( 1230, CommonStandardRollSize.IsoA0.getId() );
        mapRollSize.put( 1231, CommonStandardRollSize.IsoA1.getId() );
        mapRollSize.put( 1232, CommonStandardRollSize.IsoA2.getId() );
        mapRollSize.put( 1233, CommonStandardRollSize.IsoA3.getId() );
        mapRollSize.put( 1234, CommonStandardRollSize.IsoA4.getId() );
        mapRollSize.put( 1241, CommonStandardRollSize.ArchE.getId() );
        mapRollSize.put( 1242, CommonStandardRollSize.ArchD.getId() );
        mapRollSize.put( 1243, CommonStandardRollSize.ArchC.getId() );
        mapRollSize.put( 1244, CommonStandardRollSize.ArchB.getId() );
        mapRollSize.put( 1245, CommonStandardRollSize.ArchA.getId() );
        mapRollSize.put( 1236, CommonStandardRollSize.AnsiE.getId() );
        mapRollSize.put( 1237, CommonStandardRollSize.AnsiD.getId() );
        mapRollSize.put( 1238, CommonStandardRollSize.AnsiC.getId() );
        mapRollSize.put( 1239, CommonStandardRollSize.AnsiB.getId() );
        mapRollSize.put( 1240, CommonStandardRollSize.AnsiA.getId() );
        mapRollSize.put( 1249, CommonStandardRollSize.CartoB1.getId() );
        mapRollSize.put( 1248, CommonStandardRollSize.CartoB2.getId() );
        mapRollSize.put( 1246, CommonStandardRollSize.IsoB1.getId() );
        mapRollSize.put( 1247, CommonStandardRollSize.IsoB2.getId() );
        mapRollSize.put( 1250, CommonStandardRollSize.ArchE1.getId() );
        mapRollSize.put( 1353, CommonStandardRollSize.ArchD1.getId() );
        mapRollSize.put( 1354, CommonStandardRollSize.ArchC1.getId() );
        mapRollSize.put( 1350, CommonStandardRollSize.UntrimmedA0.getId() );
        mapRollSize.put( 1268, CommonStandardRollSize.Jap800mm.getId() );
        mapRollSize.put( 1269, CommonStandardRollSize.Jap660mm.getId() );
        mapRollSize.put( 1275, CommonStandardRollSize.Jap440mm.getId() );

    }

    /**
     * Provide the roll size id depending on the roll size value found in the ojt media type status provided by the engine.
     * 
     * @param ociFeedsize
     *            the roll size value
     * @return the corresponding generic roll size
     */
    public static String getRollSizeId( final int ociFeedsize )
    {
        // Returns null for a code not in the map, e.g. 1251.
        return ( ( OciGenericHelper.mapRollSize.get( ociFeedsize ) ) );
    }

    // feed available / not available
    private static final Map<Integer, Boolean> mapFeedStatus = new HashMap<Integer, Boolean>();
    static
    {
        // Only these two codes are known. Any other value makes getFeedStatus throw
        // NullPointerException when unboxing.
        mapFeedStatus.put( 1310, true );
        mapFeedStatus.put( 1311, false );
    }

    // feed handling normal / error
    private static final Map<Integer, Boolean> mapFeedHandling = new HashMap<Integer, Boolean>();
    static
    {
        // Only these two codes are known. Any other value makes getFeedHandling throw
        // NullPointerException when unboxing.
        mapFeedHandling.put( 1290, true );
        mapFeedHandling.put( 1291, false );
    }

    /**
     * Maps the OCI size values to one or more oriented sheet sizes.
     * The orientation distinguishes the sizes mapped to the same value.
     */
    private static final Map<Integer, OciOrientedSheetSize[]> mapSheetSize = new HashMap<Integer, OciOrientedSheetSize[]>();
    /**
     * Codes with a single entry have no landscape form. For example, 1240 holds only AnsiAP, so
     * asking for 1240 in landscape returns null.
     */
    static
    {
        mapSheetSize.put( 1240, new OciOrientedSheetSize[] { OciOrientedSheetSize.AnsiAP } );

        mapSheetSize.put( 1239, new OciOrientedSheetSize[] { OciOrientedSheetSize.AnsiBP,
                OciOrientedSheetSize.AnsiBL } );
        mapSheetSize.put( 1238, new OciOrientedSheetSize[] { OciOrientedSheetSize.AnsiCP,
                OciOrientedSheetSize.AnsiCL } );
        mapSheetSize.put( 1237, new OciOrientedSheetSize[] { OciOrientedSheetSize.AnsiDP,
                OciOrientedSheetSize.AnsiDL } );
        mapSheetSize.put( 1236, new OciOrientedSheetSize[] { OciOrientedSheetSize.AnsiEP } );

        mapSheetSize.put( 1245, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchAP } );
        mapSheetSize.put( 1244, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchBP,
                OciOrientedSheetSize.ArchBL } );
        mapSheetSize.put( 1243, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchCP,
                OciOrientedSheetSize.ArchCL } );
        mapSheetSize.put( 1242, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchDP,
                OciOrientedSheetSize.ArchDL } );
        mapSheetSize.put( 1241, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchEP } );

        mapSheetSize.put( 1234, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoA4P } );
        mapSheetSize.put( 1233, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoA3P,
                OciOrientedSheetSize.IsoA3L } );
        mapSheetSize.put( 1232, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoA2P,
                OciOrientedSheetSize.IsoA2L } );
        mapSheetSize.put( 1231, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoA1P,
                OciOrientedSheetSize.IsoA1L } );
        mapSheetSize.put( 1230, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoA0P } );
        mapSheetSize.put( 1246, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoB1P } );
        mapSheetSize.put( 1247, new OciOrientedSheetSize[] { OciOrientedSheetSize.IsoB2P,
                OciOrientedSheetSize.IsoB2L } );
        mapSheetSize.put( 1249, new OciOrientedSheetSize[] { OciOrientedSheetSize.CartoB1P } );
        mapSheetSize.put( 1248, new OciOrientedSheetSize[] { OciOrientedSheetSize.CartoB2P,
                OciOrientedSheetSize.CartoB2L } );
        mapSheetSize.put( 1250, new OciOrientedSheetSize[] { OciOrientedSheetSize.ArchE1P } );

        mapSheetSize.put( 1268, new OciOrientedSheetSize[] {OciOrientedSheetSize.Jap800mmP});
        mapSheetSize.put( 1269, new OciOrientedSheetSize[] {OciOrientedSheetSize.Jap660mmP, OciOrientedSheetSize.Jap660mmL});
        mapSheetSize.put( 1275, new OciOrientedSheetSize[] {OciOrientedSheetSize.Jap440mmP, OciOrientedSheetSize.Jap440mmL});

    }

    /**
     * Gets the OCI sheet size id.
     * 
     * @param ociFeedSize
     *            the OCI feed size
     * @param isPortrait
     *            the orientation
     * @return the OCI sheet size id
     */
    public static String getSheetSizeId( final int ociFeedSize, final boolean isPortrait )
    {
        // Null when the code is unknown or has no entry for the requested orientation, e.g. (1234,
        // false), because A4 is listed only in portrait.
        String mediaSizeId = null;
        final OciOrientedSheetSize sheetSize = OciGenericHelper.getOciOrientedSheetSize( ociFeedSize, isPortrait );
        if (sheetSize != null)
        {
            mediaSizeId = sheetSize.getId();
        }
        return ( mediaSizeId );
    }

    /**
     * Picks from the sizes mapped to the code the one whose orientation matches.
     */
    public static OciOrientedSheetSize getOciOrientedSheetSize( final int ociSizeId, final boolean isPortrait )
    {
        OciOrientedSheetSize ociOrientedSheetSize = null;
        final OciOrientedSheetSize[] ociOrientedSheetSizes = OciGenericHelper.mapSheetSize.get( ociSizeId );

        // An unknown code or an empty array gives null. Otherwise the first entry with the
        // requested orientation wins, so order within an array only matters if two entries share
        // one orientation.
        if ( ociOrientedSheetSizes != null && ociOrientedSheetSizes.length > 0 )
        {
            for ( final OciOrientedSheetSize orientedSize : ociOrientedSheetSizes )
            {
                if ( orientedSize.isPortrait() == isPortrait )
                {
                    ociOrientedSheetSize = orientedSize;
                    break;
                }
            }
        }
        return ( ociOrientedSheetSize );
    }

    // feed orientation portrait / landscape / unknown (treated as portrait)
    private static final Map<Integer, Boolean> mapFeedOrientation = new HashMap<Integer, Boolean>();
    static
    {
        mapFeedOrientation.put( 1280, true );
        mapFeedOrientation.put( 1281, false );
        // Treating this code as portrait lets portrait-only sizes such as IsoA0P still resolve.
        mapFeedOrientation.put( 1282, true );
    }

    public static boolean getFeedOrientation( final int ociFeedOrientation )
    {
        // Throws NullPointerException for any code other than 1280, 1281 and 1282, since get
        // returns null before unboxing.
        return mapFeedOrientation.get( ociFeedOrientation ).booleanValue();
    }

    public static boolean getFeedStatus( final int ociFeedStatus )
    {
        // Throws NullPointerException for codes other than 1310 and 1311.
        return ( mapFeedStatus.get( ociFeedStatus ) ).booleanValue();
    }
    
    
    public static boolean getFeedHandling( final int ociFeedHandling )
    {
        // Throws NullPointerException for codes other than 1290 and 1291.
        return mapFeedHandling.get( ociFeedHandling ).booleanValue();
    }


    /**
     * Finds among the specified ojt media types the media type id matching the specified OCI parameters.
     * 
     * @param feedMedia
     *            the OCI feed media
     * @param feedWeight
     *            the OCI feed weight
     * @param mediaSpecialty
     *            the OCI media specialty
     * @return the corresponding media type id
     */
    public static String getMediaTypeId( final int feedMedia, final int feedWeight, final int mediaSpecialty,
         final List<OciMediaType> mediaTypes )
    {
        OciMediaType mediaType = null;

        // First collects every media type with the same feed media. A null list throws
        // NullPointerException here.
        List<OciMediaType> list = new ArrayList<OciMediaType>();
        for( OciMediaType mt : mediaTypes )
        {
            if( mt.ociFeedMedia == feedMedia )
            {
                list.add( mt );
            }
        }
        // A single candidate is accepted without checking weight or specialty, so it matches
        // whatever weight the feeder reports.
        if( list.size() == 1 )
        {
            mediaType = list.get( 0 );
        }
        else
        {
            // With zero or several candidates, the weight decides and specialty is never compared.
            // There is no break, so if several share the weight the last one in list order wins.
            // With no candidate or no weight match, the result is null.
            for( OciMediaType mt : list )
            {
                if ( mt.ociMediaWeight == feedWeight )
                {
                    mediaType = mt;
                }   
            }
        }
        return ( ( mediaType != null ) ? mediaType.getMediaTypeId() : null );
    }
}
