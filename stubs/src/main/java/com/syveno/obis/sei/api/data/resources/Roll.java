// Stand-in for the missing printing SDK: a roll, a media type on a roll size, as a resource.
package com.syveno.obis.sei.api.data.resources;

public class Roll extends Resource {

    private String mediaTypeId;
    private String rollSizeId;

    public String getMediaTypeId() {
        return mediaTypeId;
    }

    public void setMediaTypeId(String mediaTypeId) {
        this.mediaTypeId = mediaTypeId;
    }

    public String getRollSizeId() {
        return rollSizeId;
    }

    public void setRollSizeId(String rollSizeId) {
        this.rollSizeId = rollSizeId;
    }
}
