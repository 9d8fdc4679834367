// Stand-in for the missing printing SDK: the media choices (types, sizes, sources) of a printer.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.publisher.client.data.resources.ManualCutSheet;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.List;

/** Read from the media catalogue of the connected printer. */
public class MediaModel {
    private final String printerName;

    public MediaModel(String printerName) {
        this.printerName = printerName;
    }

    private MediaCatalogue catalogue() {
        return PublisherContextManager.getInstance(printerName).getServerConfiguration().getServerMediaCatalogue();
    }

    public List<MediaTypeItem> getMediaTypes() {
        List<MediaTypeItem> items = new ArrayList<>();
        for (MediaType type : catalogue().getMediaTypes()) {
            items.add(new MediaTypeItem(type));
        }
        return items;
    }

    /** The roll sizes, then the sheet sizes. */
    public List<RollSizeItem> getSizeTypes() {
        MediaCatalogue catalogue = catalogue();
        List<RollSizeItem> items = new ArrayList<>();
        for (MediaSize size : catalogue.getRollSizes()) {
            items.add(new RollSizeItem(size));
        }
        for (MediaSize size : catalogue.getCutSheetSizes()) {
            items.add(new RollSizeItem(size));
        }
        return items;
    }

    /** Every roll, tray sheet and manual feed sheet of the catalogue. */
    public List<MediaSourceItem> getMediaSourceTypes() {
        List<MediaSourceItem> items = new ArrayList<>();
        for (Object media : catalogue().getMedias()) {
            if (media instanceof Roll roll) {
                items.add(new MediaSourceItem(roll.getMediaType(), roll.getMediaSize()));
            } else if (media instanceof TrayCutSheet tray) {
                items.add(new MediaSourceItem(tray.getMediaType(), tray.getMediaSize()));
            } else {
                items.add(new MediaSourceItem(null, ((ManualCutSheet) media).getMediaSize()));
            }
        }
        return items;
    }
}
