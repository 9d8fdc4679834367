/*
 * Resolves the per-printer ContextManager and, through it, one composed document in a user's job.
 * getComposedDocument walks printer context, job composition manager, the user's composition, its
 * job and its composition queue, then finds the document's position by its file UUID. A document
 * that is not in the queue becomes an HTTP 404 error instead of a null result.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.DisplayDocument;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class ContextManagerProvider {
	private static final Logger log = LoggerFactory.getLogger(ContextManagerProvider.class);


	/**
	 * Each call goes straight to PublisherContextManager.getInstance with the printer name;
	 * nothing is cached here.
	 */
	public ContextManager getContextManager(String printerName) {
		return PublisherContextManager.getInstance(printerName);
	}

	public ComposedDocument getComposedDocument(String userName, String printerName, DisplayDocument updateDoc) {
		log.info("updateDoc: " + " {} {} {}", userName, printerName, updateDoc);
		ComposedJob cj = this.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
		CompositionQueue compositionQueue = cj.getCompositionQueue();
		int index = compositionQueue.indexOfId(updateDoc.getFileUUID());
		// indexOfId signals absence with -1, which is turned into a 404 so callers never get a
		// null document.
		if (index == -1) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND
					, " doc with id " + updateDoc.getFileUUID() + " not found! " + printerName);
		}
		ComposedDocument composedDocument = compositionQueue.getDocument(index);
		return composedDocument;
	}

}
