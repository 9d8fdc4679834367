/*
 * A plain hot-folder settings holder whose getters, setters, equals, hashCode, toString and
 * field-order all-arguments constructor are all generated by Lombok.
 */
package com.obdeza.ops.model.printerpreferences;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HotFoldersConfiguration {
    private Long id;
    private String lastPathBrowsed;
    private int numberOfHotFolders;
    private boolean automaticPrint;
    private HotFolder defaultHotFolder;
    private List<HotFolder> hotFolders;
}
