// Stand-in for the missing printing SDK: what media types and sizes share (id, description, equality).
package com.syveno.lombok.business.resources;

import java.io.Serializable;
import java.util.Objects;

/** Two resources are equal when class and unique id match. */
abstract class IdentifiedResource implements Serializable {

    private final String uniqueId;
    private final ResourceDescription description;

    IdentifiedResource(String uniqueId, ResourceDescription description) {
        this.uniqueId = uniqueId;
        this.description = description;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ResourceDescription getDescription() {
        return description;
    }

    public String getFriendlyName() {
        return description == null ? null : description.getFriendlyName();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(uniqueId, ((IdentifiedResource) o).uniqueId);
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
