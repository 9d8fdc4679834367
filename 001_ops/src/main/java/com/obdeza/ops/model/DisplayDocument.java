/*
 * Serializable holder of one document's print settings, file identifiers, status flags with a
 * tooltip, crop state, template and page count; Lombok generates the accessors, equals/hashCode, a
 * no-argument constructor and an all-arguments constructor.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.RequiredArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@RequiredArgsConstructor
public class DisplayDocument implements Serializable {
    /**
     * The all-arguments constructor takes its parameters in this declaration order, so reordering
     * fields changes what callers pass.
     */
    private String name;
    private String path;
    private String media;
    private int copies;
    private String fileUUID;
    private String printerName;
    private String parentFileUUID;
    private int splittedParts;
    private boolean warning;
    private boolean error;
    private String toolTipMessage;
    private boolean pdfFile;
    private boolean cropped;
    private boolean hasCropBox;
    private TemplateDTO template;
    private OjzDTO ojz;
    private int pageCount;

}
