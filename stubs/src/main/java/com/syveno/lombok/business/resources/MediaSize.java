// Stand-in for the missing printing SDK: a media size resource (roll width or cut sheet).
package com.syveno.lombok.business.resources;

import java.io.Serializable;
import java.util.Objects;

/** Sizes are in SDK units of 1/7200 inch. Two sizes are equal when class and unique id match. */
public abstract class MediaSize implements Serializable {

    private final String uniqueId;
    private final ResourceDescription description;
    private final Long versionNumber;

    protected MediaSize(String uniqueId, ResourceDescription description, Long versionNumber) {
        this.uniqueId = uniqueId;
        this.description = description;
        this.versionNumber = versionNumber;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ResourceDescription getDescription() {
        return description;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public String getFriendlyName() {
        return description == null ? null : description.getFriendlyName();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(uniqueId, ((MediaSize) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), uniqueId);
    }

    @Override
    public String toString() {
        return getFriendlyName();
    }
}
