// Stand-in for the missing printing SDK: the interpretation parameters (HP-GL/2, PDF) of a print profile.
package com.syveno.publisher.client.data.template;

import java.io.Serializable;
import java.util.Objects;

public class EmulationsProfile implements Cloneable, Serializable {

    /** HP-GL/2 parameters (immutable, compared by value). */
    public static class Hpgl2ParameterProfile implements Serializable {
        private final int mergeColor;
        private final int pen0Mode;
        private final int printerEmulation;
        private final int printArea;

        public Hpgl2ParameterProfile(int mergeColor, int pen0Mode, int printerEmulation, int printArea) {
            this.mergeColor = mergeColor;
            this.pen0Mode = pen0Mode;
            this.printerEmulation = printerEmulation;
            this.printArea = printArea;
        }

        /** 0: merge the colours of overlapping pens. */
        public int getDefaultMergeColor() {
            return mergeColor;
        }

        /** 0: pen 0 ends the plot. */
        public int getDefaultPen0Mode() {
            return pen0Mode;
        }

        public int getDefaultPrinterEmulation() {
            return printerEmulation;
        }

        /** 0: the inked area (the plot is cropped to it). */
        public int getDefaultPrintArea() {
            return printArea;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Hpgl2ParameterProfile)) {
                return false;
            }
            Hpgl2ParameterProfile p = (Hpgl2ParameterProfile) o;
            return mergeColor == p.mergeColor && pen0Mode == p.pen0Mode && printerEmulation == p.printerEmulation
                    && printArea == p.printArea;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mergeColor, pen0Mode, printerEmulation, printArea);
        }
    }

    /** PDF parameters (immutable, compared by value). */
    public static class PDFParameterProfile implements Serializable {
        private final int printArea;
        private final boolean overPrint;

        /** printArea is the ordinal of a PdfParameters.PageSize. */
        public PDFParameterProfile(int printArea, boolean overPrint) {
            this.printArea = printArea;
            this.overPrint = overPrint;
        }

        public int getDefaultPrintArea() {
            return printArea;
        }

        public boolean getOverPrint() {
            return overPrint;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PDFParameterProfile)) {
                return false;
            }
            PDFParameterProfile p = (PDFParameterProfile) o;
            return printArea == p.printArea && overPrint == p.overPrint;
        }

        @Override
        public int hashCode() {
            return Objects.hash(printArea, overPrint);
        }
    }

    private Hpgl2ParameterProfile hpgl2ParameterProfile;
    private PDFParameterProfile pdfParameterProfile;

    public EmulationsProfile(Hpgl2ParameterProfile hpgl2ParameterProfile, PDFParameterProfile pdfParameterProfile) {
        this.hpgl2ParameterProfile = hpgl2ParameterProfile;
        this.pdfParameterProfile = pdfParameterProfile;
    }

    public Hpgl2ParameterProfile getHpgl2ParameterProfile() {
        return hpgl2ParameterProfile;
    }

    public void setHpgl2ParameterProfile(Hpgl2ParameterProfile hpgl2ParameterProfile) {
        this.hpgl2ParameterProfile = hpgl2ParameterProfile;
    }

    public PDFParameterProfile getPDFParameterProfile() {
        return pdfParameterProfile;
    }

    public void setPDFParameterProfile(PDFParameterProfile pdfParameterProfile) {
        this.pdfParameterProfile = pdfParameterProfile;
    }

    /** The parameter profiles are immutable, so a field copy is deep. */
    @Override
    public EmulationsProfile clone() {
        try {
            return (EmulationsProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
