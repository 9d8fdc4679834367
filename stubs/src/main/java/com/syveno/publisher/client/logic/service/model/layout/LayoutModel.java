// Stand-in for the missing printing SDK: the layout choices (cut policies, rotations) of a printer.
package com.syveno.publisher.client.logic.service.model.layout;

import com.syveno.publisher.client.data.template.ImageOrientationPolicy;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.List;

public class LayoutModel {
    private final String printerName;

    public LayoutModel(String printerName) {
        this.printerName = printerName;
    }

    /** Cut to the image size; cut to a standard size too when the printer cuts standard sheets from its rolls. */
    public List<CutTileItem> getCutPolicyList() {
        List<CutTileItem> items = new ArrayList<>();
        items.add(new CutTileItem(MediaSizeCutPolicy.CutToImageSize));
        if (PublisherContextManager.getInstance(printerName).getServerConfiguration().getServerMediaCatalogue()
                .getRollCutSheets().length > 0) {
            items.add(new CutTileItem(MediaSizeCutPolicy.CutToStandardSize));
        }
        return items;
    }

    public List<RotationTileItem> getRotationList() {
        List<RotationTileItem> items = new ArrayList<>();
        for (ImageOrientationPolicy policy : ImageOrientationPolicy.values()) {
            items.add(new RotationTileItem(policy));
        }
        return items;
    }
}
