// Stand-in for the missing printing SDK: a cut sheet size accepted by the manual feeder.
package com.syveno.publisher.client.data.resources;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaSize;

public class ManualCutSheet {

    private final CutSheetSize cutSheetSize;

    public ManualCutSheet(CutSheetSize cutSheetSize) {
        this.cutSheetSize = cutSheetSize;
    }

    public MediaSize getMediaSize() {
        return cutSheetSize;
    }
}
