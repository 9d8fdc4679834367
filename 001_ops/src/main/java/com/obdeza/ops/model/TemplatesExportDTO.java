/*
 * Request body for an export; both fields stay null when the request leaves them out.
 */
package com.obdeza.ops.model;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Export request: the UIDs of the user templates to export and the name of the file to write.
 */
@Data
@NoArgsConstructor
public class TemplatesExportDTO {
    private List<String> templates;
    private String fileName;
}
