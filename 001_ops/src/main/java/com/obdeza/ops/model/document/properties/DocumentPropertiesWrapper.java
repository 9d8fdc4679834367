/*
 * Wraps a list of document property DTOs so it can be passed as a single object.
 */
package com.obdeza.ops.model.document.properties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DocumentPropertiesWrapper {
    private List<DocumentPropertiesDTO> documentProperties;
}
