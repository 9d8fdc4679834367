/*
 * Links one RequestCollectionHandler to a print-request monitor collection. Attaching registers
 * the handler as that collection's listener, and detaching unregisters it and clears the
 * reference.
 */
package com.obdeza.ops.service.submittedJobs;

import com.syveno.publisher.client.logic.api.print.PrintRequestMonitorCollection;

import lombok.Data;

@Data
public class MonitoredRequestListModel {
	private PrintRequestMonitorCollection monitorCollection = null;
	private RequestCollectionHandler collectionHandler;

	public MonitoredRequestListModel(final RequestCollectionHandler handler) {
		this.collectionHandler = handler;
	}

	public void attachModelToMonitorCollection(
			final PrintRequestMonitorCollection newMonitorCollection) {
		this.monitorCollection = newMonitorCollection;
		newMonitorCollection
				.addCollectionListener(this.collectionHandler);
	}

	public void detachModelFromMonitorCollection() {
		// Detaching with nothing attached does nothing. Clearing the field makes a repeated detach
		// a no-op too.
		if (this.monitorCollection != null) {
			this.monitorCollection
					.removeCollectionListener(this.collectionHandler);
			this.monitorCollection = null;
		}
	}
}
