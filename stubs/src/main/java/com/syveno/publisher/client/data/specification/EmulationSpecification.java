// Stand-in for the missing printing SDK: the interpretation parameters a document is printed with (immutable).
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.settings.PdfParameters;

public class EmulationSpecification {

    private final PdfParameters pdfParameters;

    public EmulationSpecification(PdfParameters pdfParameters) {
        this.pdfParameters = pdfParameters;
    }

    public PdfParameters getPdfParameters() {
        return pdfParameters;
    }
}
