/*
 * Mutable carrier, buildable with a builder, for a document's thumbnail result: its progress
 * status, image data, and long-plot, clipping and mirror settings.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.logic.service.ProgressStatusModel;
import com.syveno.publisher.client.logic.service.ThumbnailData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.UUID;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ThumbnailDTO {

    private UUID documentId;
    private ProgressStatusModel statusModel;
    private ThumbnailData thumbnailData;
    private boolean isLongPlot;
    private LongPlotModel longPlotModel;
    private ClippingDTO clippingDTO;
    private boolean mirror;

    /**
     * Sets only the document id, so every other field stays null or false until set.
     */
    public ThumbnailDTO(UUID documentId){
        this.documentId = documentId;
    }
}
