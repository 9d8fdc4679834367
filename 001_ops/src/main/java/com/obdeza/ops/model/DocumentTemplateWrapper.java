/*
 * Links a document, by its UUID string, to a template; Lombok provides both an empty and a full
 * constructor.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DocumentTemplateWrapper {
    private String documentUuid;
    private TemplateDTO template;
}
