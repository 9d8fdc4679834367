package com.syveno.obis.oci.codec.generic;

import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.resources.CommonMediaSeries;
import com.syveno.common.api.resources.CommonSheetSize;

import java.util.Locale;

/**
 * A physical sheet size together with its orientation.
 */
public enum OciOrientedSheetSize implements CommonSheetSize {

    /**
     * All sizes are in micrometres, short edge first and long edge second, so IsoA4P is 210000 x
     * 297000, that is 210 x 297 mm. A landscape entry keeps the same two numbers as its portrait
     * partner. Orientation lives only in the boolean flag, so the edges are never swapped here.
     */
    IsoA0P("iso-a0-portrait", true, CommonMediaSeries.IsoA, 841000, 1189000, "Iso A0 portrait" ),
    IsoA1P("iso-a1-portrait", true,CommonMediaSeries.IsoA, 594000, 841000, "Iso A1 portrait"  ),
    IsoA1L("iso-a1-landscape",false,CommonMediaSeries.IsoA,  594000, 841000,"Iso A1 landscape"  ),
    IsoA2P( "iso-a2-portrait",true, CommonMediaSeries.IsoA, 420000, 594000, "Iso A2 portrait"  ),
    IsoA2L( "iso-a2-landscape",false, CommonMediaSeries.IsoA, 420000, 594000,"Iso A2 landscape"  ),
    IsoA3P( "iso-a3-portrait", true,CommonMediaSeries.IsoA, 297000, 420000, "Iso A3 portrait"  ),
    IsoA3L( "iso-a3-landscape",false, CommonMediaSeries.IsoA, 297000, 420000,"Iso A3 landscape"  ),
    IsoA4P( "iso-a4-portrait", true,CommonMediaSeries.IsoA, 210000, 297000, "Iso A4 portrait"  ),

    IsoB1P("iso-b1-portrait",true, CommonMediaSeries.IsoB, 707000, 1000000, "Iso B1 portrait"  ),
    IsoB2P("iso-b2-portrait",true, CommonMediaSeries.IsoB, 500000, 707000, "Iso B2 portrait"  ),
    IsoB2L("iso-b2-landscape", false,CommonMediaSeries.IsoB, 500000, 707000,"Iso B2 landscape"  ),

    CartoB1P("carto-b1-portrait", true,CommonMediaSeries.CartoB, 700000, 1000000,"Carto B1 portrait" ),
    CartoB2P("carto-b2-portrait", true,CommonMediaSeries.CartoB, 500000, 700000, "Carto B2 portrait"  ),
    CartoB2L("carto-b2-landscape", false,CommonMediaSeries.CartoB, 500000, 700000,"Carto B2 landscape"  ),

    ArchEP( "arch-e-portrait",true, CommonMediaSeries.Arch, 914000, 1219000, "Arch E portrait"  ),
    ArchDP("arch-d-portrait",true, CommonMediaSeries.Arch, 610000, 914000, "Arch D portrait"  ),
    ArchDL("arch-d-landscape",false, CommonMediaSeries.Arch, 610000, 914000,"Arch D landscape"  ),
    ArchCP("arch-c-portrait",true, CommonMediaSeries.Arch, 457000, 610000, "Arch C portrait"  ),
    ArchCL("arch-c-landscape",false, CommonMediaSeries.Arch, 457000, 610000,"Arch C landscape"  ),
    ArchBP("arch-b-portrait",true, CommonMediaSeries.Arch, 305000, 457000, "Arch B portrait"  ),
    ArchBL("arch-b-landscape",false, CommonMediaSeries.Arch, 305000, 457000,"Arch B landscape"  ),
    ArchAP("arch-a-portrait",true, CommonMediaSeries.Arch, 229000, 305000, "Arch A portrait"  ),


    AnsiEP("ansi-e-portrait", true,CommonMediaSeries.Ansi, 864000, 1118000, "Ansi E portrait"  ),
    AnsiDP("ansi-d-portrait", true,CommonMediaSeries.Ansi, 559000, 864000, "Ansi D portrait"  ),
    AnsiDL("ansi-d-landscape", false,CommonMediaSeries.Ansi, 559000, 864000,"Ansi D landscape"  ),
    AnsiCP("ansi-c-portrait", true,CommonMediaSeries.Ansi, 432000, 559000, "Ansi C portrait"  ),
    AnsiCL("ansi-c-landscape", false,CommonMediaSeries.Ansi, 432000, 559000,"Ansi C landscape"  ),
    AnsiBP("ansi-b-portrait", true,CommonMediaSeries.Ansi, 279000, 432000, "Ansi B portrait"  ),
    AnsiBL("ansi-b-landscape", false,CommonMediaSeries.Ansi, 279000, 432000,"Ansi B landscape"  ),
    AnsiAP("ansi-a-portrait", true,CommonMediaSeries.Ansi, 216000, 279000, "Ansi A portrait"  ),

    UntrimmedA0P("untrimmed-a0-portrait", true,CommonMediaSeries.UntrimmedA, 880000 , 1230000, "880 mm portrait"  ),

    ArchE1P("arch-e1-portrait", true,CommonMediaSeries.Arch1, 762000, 1067000, "30 inch portrait"  ),
    ArchD1P("arch-d1-portrait",  true, CommonMediaSeries.Arch1, 533000, 762000, "21 inch portrait" ),
    ArchD1L("arch-d1-landscape", false, CommonMediaSeries.Arch1, 533000, 762000, "21 inch landscape"),
    ArchC1P("arch-c1-portrait",  true, CommonMediaSeries.Arch1, 381000, 533000, "15 inch portrait" ),
    ArchC1L("arch-c1-landscape", false, CommonMediaSeries.Arch1, 381000, 533000, "15 inch landscape"),

    Jap800mmP("jap-800-portrait", true,CommonMediaSeries.Other, 800000, 1189000, "800 mm portrait"  ),
    Jap660mmP("jap-660-portrait", true, CommonMediaSeries.Other, 660000, 841000, "660 mm portrait"  ),
    Jap660mmL("jap-660-landscape", false, CommonMediaSeries.Other,  660000, 841000, "660 mm landscape"  ),
    Jap440mmP("jap-440-portrait", true, CommonMediaSeries.Other, 440000, 594000, "440 mm portrait"  ),
    Jap440mmL("jap-440-landscape", false, CommonMediaSeries.Other, 440000, 594000, "440 mm landscape"  );
    ;


    /**
     * Create a new size 
     * 
     * @param sizeId the id of the size Id. Must not be null. F.i. "iso-a4-portrait"
     * @param isPortrait true if it is a portrait sheet size, false otherwise.
     * @param mediaSeries the media series
     * @param shortEdgeWidthMicron the length of the short edge, not adapted to the unit
     * @param longEdgeLengthMicron the length of the long edge, not adapted to the unit
     * @param shortDescription the description, may be null
     */
    private OciOrientedSheetSize(final String sizeId,
                                 final boolean isPortrait,
                                 final CommonMediaSeries mediaSeries,
                                 final int shortEdgeWidthMicron,
                                 final int longEdgeLengthMicron,
                                 final String shortDescription) {
        // A null id would throw NullPointerException here, which fails initialisation of the whole
        // enum. Interning makes equal ids share one String instance.
        this.sizeId = sizeId.intern();
        this.portrait = isPortrait;
        this.obisMediaSeries = mediaSeries;
        this.shortEdgeWidth = shortEdgeWidthMicron;
        this.longEdgeLength = longEdgeLengthMicron;
        this.defaultShortDescription = shortDescription;
        // There is only one description per size, so the long description is always the same text
        // as the short one.
        this.defaultLongDescription = shortDescription;
    }

    /**
     * Returns a fixed selection of portrait sizes
     *
     * @return the portrait sizes
     */
    public static OciOrientedSheetSize[] getPortraits() {
        // A new array is built on every call, so a caller may change its copy without affecting
        // other callers. The selection is fixed and not derived from the isPortrait flags.
        return new OciOrientedSheetSize[] { IsoA3P, IsoA4P, AnsiBP, AnsiAP, ArchBP, ArchAP };
    }

    /**
     * Returns a fixed selection of landscape sizes
     *
     * @return the landscape sizes
     */
    public static OciOrientedSheetSize[] getLandscapes() {
        // This also builds a new array per call. Only these six landscape sizes are listed, not
        // every landscape constant.
        return new OciOrientedSheetSize[] { IsoA2L, IsoA3L, AnsiCL, AnsiBL, ArchCL, ArchBL };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLongEdgeLength() {
        return this.longEdgeLength;
    }


    /**
     * Returns the long edge length, divided by 25.4 and rounded for the US unit.
     */
    public int getLongEdgeLength(final CommonUnit unit) {
        int result;
        switch( unit ) {
            case US:
                // Micrometres divided by 25.4 give thousandths of an inch, rounded half up to an
                // int. For example 1189000 / 25.4 = 46811.02, so IsoA0P gives 46811 for US. Every
                // other unit returns the stored micrometres unchanged, and a null unit throws
                // NullPointerException from the switch.
                result = Math.round(this.longEdgeLength/25.4f);
                break;
            default:
                result = this.longEdgeLength;
        }
        return result;
    }


    /**
     *
     * @return the media series
     */
    public  CommonMediaSeries getMediaSeries() {
        return this.obisMediaSeries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getShortEdgeWidth() {
        return this.shortEdgeWidth;
    }

    /**
     * Returns the short edge width, divided by 25.4 and rounded for the US unit.
     */
    public int getShortEdgeWidth(final CommonUnit unit) {
        int result;
        switch( unit ) {
            case US:
                // This is the same conversion as for the long edge. 210000 / 25.4 = 8267.7, so
                // IsoA4P gives 8268 for US. Other units get micrometres unchanged, and a null unit
                // throws NullPointerException.
                result = Math.round(this.shortEdgeWidth/25.4f);
                break;
            default:
                result = this.shortEdgeWidth;
        }
        return result;
    }

    /**
     * The Id of the media size. F.i. "iso-a4-portrait". Can never be null
     * @return the core size id
     */
    @Override
    public String getId() {
        return this.sizeId;
    }

    public String getLongDescription() {
        return this.defaultLongDescription;
    }


    /**
     * Gets the long description for this media size.
     * @param locale the locale in which we want to have the name; it is ignored
     * @return the default long description
     */
    public String getLongDescription( final Locale locale ) throws UnsupportedOperationException {
        // The locale is ignored and nothing is thrown despite the declared exception.
        return this.defaultLongDescription;

    }

    public String getShortDescription() {
            return this.defaultShortDescription;
    }

    /**
     * Returns the default short description; the locale is ignored.
     */
    public String getShortDescription( final Locale locale ) throws UnsupportedOperationException{
            return this.defaultShortDescription;
    }

    /**
     * True is the sheet size represents a portrait of the media size.
     * @return true when the size is a portrait
     */
    public boolean isPortrait() {
            return this.portrait;
    }
    
    private final String sizeId;
    private final boolean portrait;
    private final CommonMediaSeries obisMediaSeries;
    private final int shortEdgeWidth;
    private final int longEdgeLength;
    private final String defaultShortDescription;
    private final String defaultLongDescription;
}
