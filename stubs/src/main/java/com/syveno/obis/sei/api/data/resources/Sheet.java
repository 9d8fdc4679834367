// Stand-in for the missing printing SDK: a sheet, a media type on a sheet size, as a resource.
package com.syveno.obis.sei.api.data.resources;

public class Sheet extends Resource {

    private String mediaTypeId;
    private String sheetSizeId;

    public String getMediaTypeId() {
        return mediaTypeId;
    }

    public void setMediaTypeId(String mediaTypeId) {
        this.mediaTypeId = mediaTypeId;
    }

    public String getSheetSizeId() {
        return sheetSizeId;
    }

    public void setSheetSizeId(String sheetSizeId) {
        this.sheetSizeId = sheetSizeId;
    }
}
