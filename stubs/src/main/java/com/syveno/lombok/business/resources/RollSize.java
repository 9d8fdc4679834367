// Stand-in for the missing printing SDK: a roll width resource.
package com.syveno.lombok.business.resources;

public class RollSize extends MediaSize {

    private final RollSizeAttributes attributes;

    public RollSize(String uniqueId, ResourceDescription description, RollSizeAttributes attributes, Integer versionNumber) {
        super(uniqueId, description, versionNumber == null ? null : versionNumber.longValue());
        this.attributes = attributes;
    }

    public RollSizeAttributes getAttributes() {
        return attributes;
    }
}
