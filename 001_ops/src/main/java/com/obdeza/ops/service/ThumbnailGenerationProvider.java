/*
 * Builds thumbnail generation requests for a composed document on a named printer. Each call
 * returns a new plain or enhanced request already loaded with the document and printer name, so no
 * request object is shared between callers.
 */
package com.obdeza.ops.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.logic.service.EnhancedThumbnailGeneration;
import com.syveno.publisher.client.logic.service.ThumbnailGeneration;

import org.springframework.stereotype.Component;

@Component
public class ThumbnailGenerationProvider {

	public ThumbnailGeneration getThumbnailGeneration(ComposedDocument document, String printerName) {
		ThumbnailGeneration generationRequest = new ThumbnailGeneration();
		generationRequest.setData(document, printerName);
		return generationRequest;
	}

	public EnhancedThumbnailGeneration getEnhancedThumbnailGeneration(ComposedDocument document, String printerName) {
		EnhancedThumbnailGeneration generationRequest = new EnhancedThumbnailGeneration();
		generationRequest.setData(document, printerName);
		return generationRequest;
	}

}
