// Stand-in for the missing printing SDK: a standard cut sheet size resource.
package com.syveno.lombok.business.resources;

public class CutSheetSize extends MediaSize {

    private final CutSheetSizeAttributes attributes;

    public CutSheetSize(String uniqueId, ResourceDescription description, CutSheetSizeAttributes attributes, Integer versionNumber) {
        super(uniqueId, description, versionNumber == null ? null : versionNumber.longValue());
        this.attributes = attributes;
    }

    public CutSheetSize(String uniqueId, ResourceDescription description, CutSheetSizeAttributes attributes, long versionNumber) {
        super(uniqueId, description, versionNumber);
        this.attributes = attributes;
    }

    public CutSheetSizeAttributes getAttributes() {
        return attributes;
    }

    /** The longer edge, in SDK units. */
    public int getLongEdgeLength() {
        return Math.max(attributes.getSize1(), attributes.getSize2());
    }

    /** The shorter edge, in SDK units. */
    public int getShortEdgeWidth() {
        return Math.min(attributes.getSize1(), attributes.getSize2());
    }
}
