// Stand-in for the missing printing SDK: the PDF interpretation parameters of a print specification (immutable).
package com.syveno.publisher.client.data.settings;

public class PdfParameters {

    /** The PDF page box used as print area; profiles store its ordinal. */
    public enum PageSize {
        MediaBox,
        CropBox,
        BleedBox,
        TrimBox,
        ArtBox
    }

    private final PageSize printArea;
    private final boolean overprint;

    public PdfParameters(PageSize printArea, boolean overprint) {
        this.printArea = printArea;
        this.overprint = overprint;
    }

    public PageSize getPrintArea() {
        return printArea;
    }

    public boolean getOverprint() {
        return overprint;
    }
}
