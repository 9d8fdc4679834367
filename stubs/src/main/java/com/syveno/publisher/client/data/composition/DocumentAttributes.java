// Stand-in for the missing printing SDK: what interpretation found out about a document.
package com.syveno.publisher.client.data.composition;

/** Empty (no pages, no emulation, legend Unspecified) until interpretation fills it. */
public class DocumentAttributes {

    /** Where the legend (title block) of a drawing was found. */
    public enum LegendPosition {
        Unspecified,
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight
    }

    private volatile String emulation;
    private volatile PageAttributes[] pageAttributesArray = new PageAttributes[0];
    private volatile LegendPosition legendPosition = LegendPosition.Unspecified;
    private volatile int attributesUnknownReason;

    public DocumentAttributes() {
    }

    DocumentAttributes(DocumentAttributes other) {
        this.emulation = other.emulation;
        this.pageAttributesArray = other.pageAttributesArray.clone();
        this.legendPosition = other.legendPosition;
        this.attributesUnknownReason = other.attributesUnknownReason;
    }

    /** The language the document is written in (PDF, TIFF, HPGL...), null when unknown. */
    public String getEmulation() {
        return emulation;
    }

    public void setEmulation(String emulation) {
        this.emulation = emulation;
    }

    public PageAttributes[] getPageAttributesArray() {
        return pageAttributesArray.clone();
    }

    public void setPageAttributesArray(PageAttributes[] pageAttributesArray) {
        this.pageAttributesArray = pageAttributesArray.clone();
    }

    public int getPageCount() {
        return pageAttributesArray.length;
    }

    public LegendPosition getLegendPosition() {
        return legendPosition;
    }

    public void setLegendPosition(LegendPosition legendPosition) {
        this.legendPosition = legendPosition;
    }

    /**
     * Why the attributes could not be read: 0 none, 4 no PostScript licence, 5 timeout, 6 file
     * name too long, others a generic interpretation error.
     */
    public int getAttributesUnknownReason() {
        return attributesUnknownReason;
    }

    public void setAttributesUnknownReason(int attributesUnknownReason) {
        this.attributesUnknownReason = attributesUnknownReason;
    }
}
