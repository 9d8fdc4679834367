// Stand-in for the missing printing SDK: a roll size, as a resource; the width is in micrometres.
package com.syveno.obis.sei.api.data.resources;

import java.util.ArrayList;
import java.util.List;

public class RollSize extends Resource {

    private List<String> portraitSheetSizeId = new ArrayList<>();
    private List<String> landscapeSheetSizeId = new ArrayList<>();
    private String mediaSeries;
    private int rollWidth;

    public List<String> getPortraitSheetSizeId() {
        return portraitSheetSizeId;
    }

    public List<String> getLandscapeSheetSizeId() {
        return landscapeSheetSizeId;
    }

    public void setMediaSeries(String mediaSeries) {
        this.mediaSeries = mediaSeries;
    }

    public int getRollWidth() {
        return rollWidth;
    }

    public void setRollWidth(int rollWidth) {
        this.rollWidth = rollWidth;
    }
}
