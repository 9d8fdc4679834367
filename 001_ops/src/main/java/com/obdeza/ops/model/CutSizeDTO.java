/*
 * Lombok data holder for a cut policy, the leading and trailing edge values, the chosen cut sheet
 * and the cut sheets on offer.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.printprofile.CutSheetDTO;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CutSizeDTO {
    private MediaSizeCutPolicy cutPolicy;

    private float leadingEdge;

    private float trailingEdge;

    private CutSheetDTO cutSheetSize;

    private CutSheetDTO[] availableCutSheets;

}
