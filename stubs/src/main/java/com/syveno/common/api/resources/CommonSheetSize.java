// Stand-in for the missing printing SDK: the size of a sheet.
package com.syveno.common.api.resources;

/** Edges are in micrometres. */
public interface CommonSheetSize {

    String getId();

    int getShortEdgeWidth();

    int getLongEdgeLength();
}
