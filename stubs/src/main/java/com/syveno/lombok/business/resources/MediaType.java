// Stand-in for the missing printing SDK: a media type resource (paper, film...).
package com.syveno.lombok.business.resources;

/** Two media types are equal when class and unique id match. */
public class MediaType extends IdentifiedResource {

    public MediaType(String uniqueId, ResourceDescription description) {
        super(uniqueId, description);
    }
}
