// Stand-in for the missing printing SDK: the media choices (types, sizes, sources) of a printer.
package com.syveno.publisher.client.logic.service.model.media;

import java.util.List;

public class MediaModel {
    private final String printerName;

    public MediaModel(String printerName) {
        this.printerName = printerName;
    }

    public List<MediaTypeItem> getMediaTypes() {
        throw new UnsupportedOperationException("MediaModel.getMediaTypes");
    }

    public List<RollSizeItem> getSizeTypes() {
        throw new UnsupportedOperationException("MediaModel.getSizeTypes");
    }

    public List<MediaSourceItem> getMediaSourceTypes() {
        throw new UnsupportedOperationException("MediaModel.getMediaSourceTypes");
    }
}
