// Stand-in for the missing printing SDK: a sheet size, as a resource; edges are in micrometres.
package com.syveno.obis.sei.api.data.resources;

public class SheetSize extends Resource {

    private String mediaSeries;
    private int shortEdgeWidth;
    private int longEdgeLength;

    public void setMediaSeries(String mediaSeries) {
        this.mediaSeries = mediaSeries;
    }

    public int getShortEdgeWidth() {
        return shortEdgeWidth;
    }

    public void setShortEdgeWidth(int shortEdgeWidth) {
        this.shortEdgeWidth = shortEdgeWidth;
    }

    public int getLongEdgeLength() {
        return longEdgeLength;
    }

    public void setLongEdgeLength(int longEdgeLength) {
        this.longEdgeLength = longEdgeLength;
    }
}
