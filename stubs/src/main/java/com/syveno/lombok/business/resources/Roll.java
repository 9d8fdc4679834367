// Stand-in for the missing printing SDK: a roll medium, a media type in a roll width.
package com.syveno.lombok.business.resources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Roll implements Serializable {

    private final MediaType mediaType;
    private final RollSize rollSize;
    private final RollCutSheet[] portraitRollCutSheets;
    private final RollCutSheet[] landscapeRollCutSheets;

    /** The cut sheets are split by feed orientation: 0 portrait, anything else landscape. */
    public Roll(MediaType mediaType, RollSize rollSize, RollCutSheet... rollCutSheets) {
        this.mediaType = mediaType;
        this.rollSize = rollSize;
        List<RollCutSheet> portrait = new ArrayList<>();
        List<RollCutSheet> landscape = new ArrayList<>();
        for (RollCutSheet sheet : rollCutSheets) {
            (sheet.getFeedOrientation() == 0 ? portrait : landscape).add(sheet);
        }
        this.portraitRollCutSheets = portrait.toArray(new RollCutSheet[0]);
        this.landscapeRollCutSheets = landscape.toArray(new RollCutSheet[0]);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public RollSize getRollSize() {
        return rollSize;
    }

    public MediaSize getMediaSize() {
        return rollSize;
    }

    public RollCutSheet[] getPortraitRollCutSheets() {
        return portraitRollCutSheets.clone();
    }

    public RollCutSheet[] getLandscapeRollCutSheets() {
        return landscapeRollCutSheets.clone();
    }
}
