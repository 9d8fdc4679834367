// Stand-in for the missing printing SDK: the standard sheet sizes, in micrometres.
package com.syveno.common.api.standards;

import com.syveno.common.api.resources.CommonMediaSeries;
import com.syveno.common.api.resources.CommonSheetSize;

/** Standard sheet sizes, short edge then long edge in micrometres (whole millimetres). */
public enum CommonStandardSheetSize implements CommonSheetSize {
    IsoA0("iso-a0", CommonMediaSeries.IsoA, 841000, 1189000, "ISO A0"),
    IsoA1("iso-a1", CommonMediaSeries.IsoA, 594000, 841000, "ISO A1"),
    IsoA2("iso-a2", CommonMediaSeries.IsoA, 420000, 594000, "ISO A2"),
    IsoA3("iso-a3", CommonMediaSeries.IsoA, 297000, 420000, "ISO A3"),
    IsoA4("iso-a4", CommonMediaSeries.IsoA, 210000, 297000, "ISO A4"),
    IsoB1("iso-b1", CommonMediaSeries.IsoB, 707000, 1000000, "ISO B1"),
    IsoB2("iso-b2", CommonMediaSeries.IsoB, 500000, 707000, "ISO B2"),
    IsoB3("iso-b3", CommonMediaSeries.IsoB, 353000, 500000, "ISO B3"),
    CartoB1("carto-b1", CommonMediaSeries.CartoB, 700000, 1000000, "Carto B1"),
    CartoB2("carto-b2", CommonMediaSeries.CartoB, 500000, 700000, "Carto B2"),
    CartoB3("carto-b3", CommonMediaSeries.CartoB, 350000, 500000, "Carto B3"),
    AnsiA("ansi-a", CommonMediaSeries.Ansi, 216000, 279000, "ANSI A"),
    AnsiB("ansi-b", CommonMediaSeries.Ansi, 279000, 432000, "ANSI B"),
    AnsiC("ansi-c", CommonMediaSeries.Ansi, 432000, 559000, "ANSI C"),
    AnsiD("ansi-d", CommonMediaSeries.Ansi, 559000, 864000, "ANSI D"),
    AnsiE("ansi-e", CommonMediaSeries.Ansi, 864000, 1118000, "ANSI E"),
    ArchA("arch-a", CommonMediaSeries.Arch, 229000, 305000, "Arch A"),
    ArchB("arch-b", CommonMediaSeries.Arch, 305000, 457000, "Arch B"),
    ArchC("arch-c", CommonMediaSeries.Arch, 457000, 610000, "Arch C"),
    ArchD("arch-d", CommonMediaSeries.Arch, 610000, 914000, "Arch D"),
    ArchE("arch-e", CommonMediaSeries.Arch, 914000, 1219000, "Arch E"),
    ArchB1("arch-b1", CommonMediaSeries.Arch1, 267000, 381000, "Arch B1"),
    ArchC1("arch-c1", CommonMediaSeries.Arch1, 381000, 533000, "Arch C1"),
    ArchD1("arch-d1", CommonMediaSeries.Arch1, 533000, 762000, "Arch D1"),
    ArchE1("arch-e1", CommonMediaSeries.Arch1, 762000, 1067000, "Arch E1"),
    UntrimmedA0("untrimmed-a0", CommonMediaSeries.UntrimmedA, 880000, 1230000, "Untrimmed A0"),
    UntrimmedA1("untrimmed-a1", CommonMediaSeries.UntrimmedA, 615000, 880000, "Untrimmed A1"),
    Jap800mm("jap-800", CommonMediaSeries.Other, 800000, 1189000, "800 mm"),
    Jap660mm("jap-660", CommonMediaSeries.Other, 660000, 841000, "660 mm"),
    Jap440mm("jap-440", CommonMediaSeries.Other, 440000, 594000, "440 mm");

    private final String id;
    private final CommonMediaSeries mediaSeries;
    private final int shortEdgeWidth;
    private final int longEdgeLength;
    private final String shortDescription;

    CommonStandardSheetSize(String id, CommonMediaSeries mediaSeries, int shortEdgeWidth, int longEdgeLength,
            String shortDescription) {
        this.id = id;
        this.mediaSeries = mediaSeries;
        this.shortEdgeWidth = shortEdgeWidth;
        this.longEdgeLength = longEdgeLength;
        this.shortDescription = shortDescription;
    }

    @Override
    public String getId() {
        return id;
    }

    public CommonMediaSeries getMediaSeries() {
        return mediaSeries;
    }

    @Override
    public int getShortEdgeWidth() {
        return shortEdgeWidth;
    }

    @Override
    public int getLongEdgeLength() {
        return longEdgeLength;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /** The standard size with this id, or null. */
    public static CommonStandardSheetSize lookupStandardSize(String id) {
        for (CommonStandardSheetSize size : values()) {
            if (size.id.equals(id)) {
                return size;
            }
        }
        return null;
    }
}
