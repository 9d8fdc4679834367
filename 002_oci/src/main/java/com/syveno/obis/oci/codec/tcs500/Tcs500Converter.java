/*
 * Maps OCI media codes to a media type id by requiring an exact match on feed media, weight and
 * specialty.
 */
package com.syveno.obis.oci.codec.tcs500;

import com.syveno.obis.oci.codec.generic.GenericConverter;
import com.syveno.obis.oci.data.OciMediaType;

import java.util.List;

public class Tcs500Converter extends GenericConverter {

    public Tcs500Converter(List<OciMediaType> mediaTypes) {
        super(mediaTypes);
    }

    @Override
    protected String getMediaTypeId(int feedMedia, int mediaWeight, int mediaSpecialty) {
        OciMediaType mediaType = null;
        for (OciMediaType media : getMediaTypes()) {
            if (feedMedia == media.ociFeedMedia &&
                mediaWeight == media.ociMediaWeight &&
                mediaSpecialty == media.ociMediaSpecialty) {
                mediaType = media;
                break;
            }
        }
        return (mediaType != null) ? mediaType.getMediaTypeId() : null;
    }
}
