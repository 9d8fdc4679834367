/*
 * Carries the outcome of one import back to the client; both fields stay null until they are set.
 */
package com.obdeza.ops.model;

import java.util.List;

import lombok.Data;

/**
 * Result of a template import: the printer's template list and, when the import failed, the error
 * for the GUI.
 */
@Data
public class ImportTemplateWrapper {
    private List<TemplateDTO> templates;
    private String error;
}
