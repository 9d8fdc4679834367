// Stand-in for the missing printing SDK: the standard sheet sizes of the OJT client.
package com.syveno.obis.ojt.media;

import com.syveno.common.api.standards.CommonStandardSheetSize;

/** OJT standard sheets, with the millimetre edges of their common standard sizes. */
public enum OjtStandardSheetSize {
    IsoA0(CommonStandardSheetSize.IsoA0), IsoA1(CommonStandardSheetSize.IsoA1), IsoA2(CommonStandardSheetSize.IsoA2),
    IsoA3(CommonStandardSheetSize.IsoA3), IsoA4(CommonStandardSheetSize.IsoA4),
    IsoB1(CommonStandardSheetSize.IsoB1), IsoB2(CommonStandardSheetSize.IsoB2),
    CartoB1(CommonStandardSheetSize.CartoB1), CartoB2(CommonStandardSheetSize.CartoB2),
    AnsiA(CommonStandardSheetSize.AnsiA), AnsiB(CommonStandardSheetSize.AnsiB), AnsiC(CommonStandardSheetSize.AnsiC),
    AnsiD(CommonStandardSheetSize.AnsiD), AnsiE(CommonStandardSheetSize.AnsiE),
    ArchA(CommonStandardSheetSize.ArchA), ArchB(CommonStandardSheetSize.ArchB), ArchC(CommonStandardSheetSize.ArchC),
    ArchD(CommonStandardSheetSize.ArchD), ArchE(CommonStandardSheetSize.ArchE),
    ArchC1(CommonStandardSheetSize.ArchC1), ArchD1(CommonStandardSheetSize.ArchD1), ArchE1(CommonStandardSheetSize.ArchE1),
    UntrimmedA0(CommonStandardSheetSize.UntrimmedA0),
    Jap800mm(CommonStandardSheetSize.Jap800mm), Jap660mm(CommonStandardSheetSize.Jap660mm),
    Jap440mm(CommonStandardSheetSize.Jap440mm);

    private final int shortEdgeMm;
    private final int longEdgeMm;

    OjtStandardSheetSize(CommonStandardSheetSize commonSize) {
        this.shortEdgeMm = commonSize.getShortEdgeWidth() / 1000;
        this.longEdgeMm = commonSize.getLongEdgeLength() / 1000;
    }

    int getShortEdgeMm() {
        return shortEdgeMm;
    }

    int getLongEdgeMm() {
        return longEdgeMm;
    }
}
