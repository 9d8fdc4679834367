/*
 * Holds the media type, roll size and media source lists taken from a MediaModel, with Lombok
 * generating accessors, equals, hashCode, toString and no-arg and all-args constructors.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.logic.service.model.media.MediaModel;
import com.syveno.publisher.client.logic.service.model.media.MediaSourceItem;
import com.syveno.publisher.client.logic.service.model.media.MediaTypeItem;
import com.syveno.publisher.client.logic.service.model.media.RollSizeItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MediaModelLite {
    private List<MediaTypeItem> mediaTypes;
    private List<RollSizeItem> sizeTypes;
    private List<MediaSourceItem> mediaSources;

    /**
     * Package-private, so only code in this package can build one from a MediaModel; it keeps the
     * lists the getters return, and a null mediaModel throws NullPointerException.
     */
    MediaModelLite(MediaModel mediaModel){
        this.mediaTypes = mediaModel.getMediaTypes();
        this.sizeTypes = mediaModel.getSizeTypes();
        this.mediaSources = mediaModel.getMediaSourceTypes();
    }


}
