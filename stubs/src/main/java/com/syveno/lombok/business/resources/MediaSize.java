// Stand-in for the missing printing SDK: a media size resource (roll width or cut sheet).
package com.syveno.lombok.business.resources;

/** Sizes are in SDK units of 1/72000 inch. Two sizes are equal when class and unique id match. */
public abstract class MediaSize extends IdentifiedResource {

    private final Long versionNumber;

    protected MediaSize(String uniqueId, ResourceDescription description, Long versionNumber) {
        super(uniqueId, description);
        this.versionNumber = versionNumber;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }
}
