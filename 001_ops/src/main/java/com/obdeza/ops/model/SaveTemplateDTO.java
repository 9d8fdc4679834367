/*
 * Pairs a template name with the DocumentPropertiesDTO saved under it; Lombok generates accessors
 * plus no-arg and all-args constructors.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.document.properties.DocumentPropertiesDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SaveTemplateDTO {
    private String templateName;
    private DocumentPropertiesDTO documentProperties;
}
