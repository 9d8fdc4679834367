/*
 * Serializable bundle of one document's image orientation, legend position, HPGL and PDF settings,
 * kept under an id.
 */
package com.obdeza.ops.model.document.properties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Lombok's all-args constructor takes the fields in the order they are declared below, with id
 * last.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DocumentPropertiesDTO implements Serializable {
    private ImageOrientationDTO imageOrientation;
    private LegendPositionDTO legendPosition;
    private HPGLParametersDTO hpglParameters;
    private PDFParametersDTO pdfParameters;
    private String id;
}
