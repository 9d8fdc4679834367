/*
 * Starts, fetches and adjusts document thumbnails for one printer, always as the fixed user
 * "admin". A client posts a ThumbnailRequest to begin generation, then fetches the result by
 * document UUID, plain or enhanced. Crop endpoints apply custom crop steps to one document or undo
 * them. Preview dimensions are stored on the service for later use and can also regenerate one
 * selected preview at once.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.CustomCropSteps;
import com.obdeza.ops.model.ThumbnailDTO;
import com.obdeza.ops.model.ThumbnailRequest;
import com.obdeza.ops.service.ThumbnailService;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/thumbnail")
public class ThumbnailController {

    private final ThumbnailService thumbnailService;

    @Autowired
    public ThumbnailController(ThumbnailService thumbnailService) {
        this.thumbnailService = thumbnailService;
    }

    @PostMapping
    public ThumbnailDTO startThumbnailGeneration(@RequestBody ThumbnailRequest thumbnailRequest,
                                                 @PathVariable("printerName") String printerName){
        return this.thumbnailService.startThumbnailGeneration(thumbnailRequest, "admin", printerName);
    }

    /**
     * Spring converts id to a UUID and enhanced to a boolean. A malformed UUID or a value Spring
     * cannot read as a boolean fails before the service is called.
     */
    @GetMapping("/{id}/{enhanced}")
    public ThumbnailDTO getThumbnail(@PathVariable("id") UUID documentId,
                                     @PathVariable("printerName") String printerName,
                                     @PathVariable("enhanced") boolean enhanced) {
        return this.thumbnailService.getThumbnail(documentId, "admin", printerName, enhanced);
    }

    @PutMapping("/updatePreviewDimensions")
    public ThumbnailDTO updatePreviewDimensions(@PathVariable(value = "printerName", required = false) String printerName,
                                                @RequestParam("width") Double width,
                                                @RequestParam("height") Double height,
                                                @RequestParam(value = "selectedId", required = false) String selectedId) {
        ThumbnailDTO thumbnail = null;

        // The dimensions are stored on every call. A preview is regenerated only when selectedId
        // is given, so without it the reply body is empty.
        this.thumbnailService.updateDimensions(width, height);

        if (selectedId != null) {
            // UUID.fromString throws IllegalArgumentException for a malformed selectedId, and by
            // then the new dimensions have already been stored.
            thumbnail = this.thumbnailService.regeneratePreview("admin", printerName, UUID.fromString(selectedId), width, height);
        }
        return thumbnail;
    }

    /**
     * The body carries the crop steps to apply to the document identified by the UUID in the path.
     */
    @PostMapping("/customCrop/{id}")
    public void customCrop(@PathVariable("printerName") String printerName,
                           @PathVariable("id") UUID documentId, @RequestBody CustomCropSteps customCropSteps) {
        this.thumbnailService.customCrop(printerName, "admin", documentId, customCropSteps);
    }

    /**
     * POST /{id} undoes the custom crop of that document. It differs from the generation POST only
     * by the id segment.
     */
    @PostMapping("/{id}")
    public void revertCrop(@PathVariable("id") UUID documentId,
                           @PathVariable("printerName") String printerName) {
        this.thumbnailService.revertCrop(printerName, "admin", documentId);
    }
    
}
