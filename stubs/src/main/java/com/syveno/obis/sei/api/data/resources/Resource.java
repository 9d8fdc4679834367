// Stand-in for the missing printing SDK: a resource of a print server (printer, media...).
package com.syveno.obis.sei.api.data.resources;

public abstract class Resource {

    private String resourceId;
    private String shortDescription;
    private String longDescription;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }
}
