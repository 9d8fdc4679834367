/*
 * Matches ColorWave300 media types more strictly than the generic helper. A type is taken only
 * when its feed media, weight and specialty all equal the values reported by the printer. The
 * generic helper instead accepts a lone feed media match without checking weight, and otherwise
 * ignores specialty.
 */
package com.syveno.obis.oci.codec.colorWave300;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

public class ColorWave300Converter extends GenericConverter
{
    public ColorWave300Converter( final List<OciMediaType> mediaTypes )
    {
        super( mediaTypes );
    }

    @Override
    protected String getMediaTypeId( final int feedMedia, final int mediaWeight, final int mediaSpecialty )
    {
        OciMediaType mediaType = null;
        // The scan stops at the first entry that matches, so duplicate triples resolve to the
        // earlier list entry.
        for ( final OciMediaType media : getMediaTypes() )
        {
            if ( feedMedia == media.ociFeedMedia
                    && mediaWeight == media.ociMediaWeight
                    && mediaSpecialty == media.ociMediaSpecialty )
            {
                mediaType = media;
                break;
            }
        }
        // When no entry matches, the feeder is built with a null media type id.
        return ( mediaType != null ) ? mediaType.getMediaTypeId() : null;
    }
}
