/*
 * Mutable Lombok bean holding a list of display documents; the list is null until set.
 */
package com.obdeza.ops.model;

import lombok.Data;

import java.util.List;

@Data
public class DisplayDocumentWrapper {
    private List<DisplayDocument> displayDocuments;
}
