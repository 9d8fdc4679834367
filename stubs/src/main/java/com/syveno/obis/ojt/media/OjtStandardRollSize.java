// Stand-in for the missing printing SDK: the standard roll sizes of the OJT client.
package com.syveno.obis.ojt.media;

import com.syveno.common.api.standards.CommonStandardRollSize;

/** One OJT standard roll for each common standard roll. */
public enum OjtStandardRollSize {
    IsoA0(CommonStandardRollSize.IsoA0), IsoA1(CommonStandardRollSize.IsoA1), IsoA2(CommonStandardRollSize.IsoA2),
    IsoA3(CommonStandardRollSize.IsoA3), IsoA4(CommonStandardRollSize.IsoA4),
    IsoB1(CommonStandardRollSize.IsoB1), IsoB2(CommonStandardRollSize.IsoB2),
    CartoB1(CommonStandardRollSize.CartoB1), CartoB2(CommonStandardRollSize.CartoB2),
    AnsiA(CommonStandardRollSize.AnsiA), AnsiB(CommonStandardRollSize.AnsiB), AnsiC(CommonStandardRollSize.AnsiC),
    AnsiD(CommonStandardRollSize.AnsiD), AnsiE(CommonStandardRollSize.AnsiE),
    ArchA(CommonStandardRollSize.ArchA), ArchB(CommonStandardRollSize.ArchB), ArchC(CommonStandardRollSize.ArchC),
    ArchD(CommonStandardRollSize.ArchD), ArchE(CommonStandardRollSize.ArchE),
    ArchC1(CommonStandardRollSize.ArchC1), ArchD1(CommonStandardRollSize.ArchD1), ArchE1(CommonStandardRollSize.ArchE1),
    UntrimmedA0(CommonStandardRollSize.UntrimmedA0),
    Jap800mm(CommonStandardRollSize.Jap800mm), Jap660mm(CommonStandardRollSize.Jap660mm),
    Jap440mm(CommonStandardRollSize.Jap440mm);

    private final CommonStandardRollSize commonSize;

    OjtStandardRollSize(CommonStandardRollSize commonSize) {
        this.commonSize = commonSize;
    }

    /** The OJT roll for a common standard roll, or null. */
    public static OjtStandardRollSize lookupStandardSize(CommonStandardRollSize commonSize) {
        for (OjtStandardRollSize size : values()) {
            if (size.commonSize == commonSize) {
                return size;
            }
        }
        return null;
    }
}
