// Stand-in for the missing printing SDK: the size of an OJT sheet, standard or custom.
package com.syveno.obis.ojt.media;

/** Edges in millimetres; standardSize is null for a custom size. */
public record OjtSheetSize(OjtStandardSheetSize standardSize, int shortEdgeMm, int longEdgeMm) {

    public static OjtSheetSize standardSize(OjtStandardSheetSize standardSize) {
        return new OjtSheetSize(standardSize, standardSize.getShortEdgeMm(), standardSize.getLongEdgeMm());
    }

    public static OjtSheetSize mmCustomSize(int shortEdgeMm, int longEdgeMm) {
        return new OjtSheetSize(null, shortEdgeMm, longEdgeMm);
    }
}
