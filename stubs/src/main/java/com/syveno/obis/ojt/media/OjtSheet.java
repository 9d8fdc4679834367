// Stand-in for the missing printing SDK: an OJT sheet, a media type on a sheet size.
package com.syveno.obis.ojt.media;

public record OjtSheet(String mediaTypeId, OjtSheetSize sheetSize) {

    public static OjtSheet createSheet(String mediaTypeId, OjtSheetSize sheetSize) {
        return new OjtSheet(mediaTypeId, sheetSize);
    }
}
