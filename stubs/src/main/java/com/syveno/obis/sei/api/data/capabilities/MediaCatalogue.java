// Stand-in for the missing printing SDK: the ids of the rolls and sheets a print server offers.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class MediaCatalogue {

    private List<String> rollId = new ArrayList<>();
    private List<String> portraitSheetId = new ArrayList<>();
    private List<String> landscapeSheetId = new ArrayList<>();

    public List<String> getRollId() {
        return rollId;
    }

    public List<String> getPortraitSheetId() {
        return portraitSheetId;
    }

    public List<String> getLandscapeSheetId() {
        return landscapeSheetId;
    }
}
