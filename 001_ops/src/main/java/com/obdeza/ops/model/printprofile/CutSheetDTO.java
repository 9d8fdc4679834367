/*
 * Pairs an id with a ResourceDescription; it can be built whole, or built empty and filled by
 * setters.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.lombok.business.resources.ResourceDescription;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A cut sheet size: its unique id and its description.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CutSheetDTO {
    private String id;
    private ResourceDescription description;
}
