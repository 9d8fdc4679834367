// Stand-in for the missing printing SDK: the automatic behaviour's results kept on a print specification.
package com.syveno.publisher.client.data.able;

import com.syveno.publisher.client.data.layout.PrintLayout;

public class AbleData {

    private PrintLayout printLayout;
    private ClipBits clipBits;
    private FoldRestriction foldRestriction;
    private OutputRestriction outputRestriction;
    private MediaRestriction[] mediaRestrictions = new MediaRestriction[0];

    public AbleData() {
    }

    /** Deep copy. */
    public AbleData(AbleData other) {
        printLayout = other.printLayout == null ? null : new PrintLayout(other.printLayout);
        clipBits = other.clipBits == null ? null : new ClipBits(other.clipBits);
        foldRestriction = other.foldRestriction;
        outputRestriction = other.outputRestriction;
        mediaRestrictions = other.mediaRestrictions == null ? null : other.mediaRestrictions.clone();
    }

    public PrintLayout getPrintLayout() {
        return printLayout;
    }

    public void setPrintLayout(PrintLayout printLayout) {
        this.printLayout = printLayout;
    }

    public ClipBits getClipBits() {
        return clipBits;
    }

    public void setClipBits(ClipBits clipBits) {
        this.clipBits = clipBits;
    }

    public FoldRestriction getFoldRestriction() {
        return foldRestriction;
    }

    public void setFoldRestriction(FoldRestriction foldRestriction) {
        this.foldRestriction = foldRestriction;
    }

    public OutputRestriction getOutputRestriction() {
        return outputRestriction;
    }

    public void setOutputRestriction(OutputRestriction outputRestriction) {
        this.outputRestriction = outputRestriction;
    }

    public MediaRestriction[] getMediaRestrictions() {
        return mediaRestrictions;
    }

    public void setMediaRestrictions(MediaRestriction[] mediaRestrictions) {
        this.mediaRestrictions = mediaRestrictions;
    }
}
