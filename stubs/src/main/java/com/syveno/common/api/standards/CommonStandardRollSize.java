// Stand-in for the missing printing SDK: the standard roll sizes.
package com.syveno.common.api.standards;

import com.syveno.common.api.resources.CommonMediaSeries;

/**
 * Standard roll sizes. A roll is as wide as the short edge of its portrait sheet, which is the
 * long edge of its landscape sheet; some rolls have no standard landscape sheet.
 */
public enum CommonStandardRollSize {
    IsoA0(CommonStandardSheetSize.IsoA0, CommonStandardSheetSize.IsoA1),
    IsoA1(CommonStandardSheetSize.IsoA1, CommonStandardSheetSize.IsoA2),
    IsoA2(CommonStandardSheetSize.IsoA2, CommonStandardSheetSize.IsoA3),
    IsoA3(CommonStandardSheetSize.IsoA3, CommonStandardSheetSize.IsoA4),
    IsoA4(CommonStandardSheetSize.IsoA4, null),
    IsoB1(CommonStandardSheetSize.IsoB1, CommonStandardSheetSize.IsoB2),
    IsoB2(CommonStandardSheetSize.IsoB2, CommonStandardSheetSize.IsoB3),
    CartoB1(CommonStandardSheetSize.CartoB1, CommonStandardSheetSize.CartoB2),
    CartoB2(CommonStandardSheetSize.CartoB2, CommonStandardSheetSize.CartoB3),
    AnsiA(CommonStandardSheetSize.AnsiA, null),
    AnsiB(CommonStandardSheetSize.AnsiB, CommonStandardSheetSize.AnsiA),
    AnsiC(CommonStandardSheetSize.AnsiC, CommonStandardSheetSize.AnsiB),
    AnsiD(CommonStandardSheetSize.AnsiD, CommonStandardSheetSize.AnsiC),
    AnsiE(CommonStandardSheetSize.AnsiE, CommonStandardSheetSize.AnsiD),
    ArchA(CommonStandardSheetSize.ArchA, null),
    ArchB(CommonStandardSheetSize.ArchB, CommonStandardSheetSize.ArchA),
    ArchC(CommonStandardSheetSize.ArchC, CommonStandardSheetSize.ArchB),
    ArchD(CommonStandardSheetSize.ArchD, CommonStandardSheetSize.ArchC),
    ArchE(CommonStandardSheetSize.ArchE, CommonStandardSheetSize.ArchD),
    ArchC1(CommonStandardSheetSize.ArchC1, CommonStandardSheetSize.ArchB1),
    ArchD1(CommonStandardSheetSize.ArchD1, CommonStandardSheetSize.ArchC1),
    ArchE1(CommonStandardSheetSize.ArchE1, CommonStandardSheetSize.ArchD1),
    UntrimmedA0(CommonStandardSheetSize.UntrimmedA0, CommonStandardSheetSize.UntrimmedA1),
    Jap800mm(CommonStandardSheetSize.Jap800mm, null),
    Jap660mm(CommonStandardSheetSize.Jap660mm, null),
    Jap440mm(CommonStandardSheetSize.Jap440mm, null);

    private final CommonStandardSheetSize portraitSheetSize;
    private final CommonStandardSheetSize landscapeSheetSize;

    CommonStandardRollSize(CommonStandardSheetSize portraitSheetSize, CommonStandardSheetSize landscapeSheetSize) {
        this.portraitSheetSize = portraitSheetSize;
        this.landscapeSheetSize = landscapeSheetSize;
    }

    /** The portrait sheet's id with "-roll", e.g. "iso-a0-roll". */
    public String getId() {
        return portraitSheetSize.getId() + "-roll";
    }

    public String getShortDescription() {
        return portraitSheetSize.getShortDescription() + " roll";
    }

    public CommonMediaSeries getMediaSeries() {
        return portraitSheetSize.getMediaSeries();
    }

    public CommonStandardSheetSize getPortraitSheetSize() {
        return portraitSheetSize;
    }

    /** Null when no standard sheet lies landscape on this roll. */
    public CommonStandardSheetSize getLandscapeSheetSize() {
        return landscapeSheetSize;
    }

    /** The standard size with this id, or null. */
    public static CommonStandardRollSize lookupStandardSize(String id) {
        for (CommonStandardRollSize size : values()) {
            if (size.getId().equals(id)) {
                return size;
            }
        }
        return null;
    }
}
