/*
 * PDF output options: print area, overprint, and whether overprint is supported.
 */
package com.obdeza.ops.model.document.properties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PDFParametersDTO {
    private int defaultPrintArea;
    private boolean overprint;
    /**
     * Lombok drops the "is" prefix here, giving isOverprintSupported and setOverprintSupported.
     */
    private boolean isOverprintSupported;
}
