/*
 * Mutable bean for one hot folder: its settings, a warnings object and the template names to
 * offer. It can be built empty, or with all nine fields in the order they are declared.
 */
package com.obdeza.ops.model.printerpreferences;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Plain data object with the fields of HotFolderModel, plus the warnings found for the folder and
 * the template names the user can choose from.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class HotFolder {
    private Long id;
    private boolean enabled;
    private String name;
    private String path;
    private String templateToApply;
    private boolean deleteFilesCB;
    /**
     * An int, so an instance built empty has index 0.
     */
    private int index;
    private HotFolderWarnings warnings;
    private List<String> templates;
}
