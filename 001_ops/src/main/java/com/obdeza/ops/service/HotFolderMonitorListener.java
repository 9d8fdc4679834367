/*
 * Relays hot-folder warning changes to connected users. When a PublisherHotFolderManager fires a
 * property change, its printer name and the new boolean warning state go into one DTO. That DTO is
 * pushed as a "HotFolderWarning" server-sent event to every user that UserPrinterMappingService
 * maps to the printer. Events from other sources are ignored.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.HotFolderPrinterWarningDTO;
import com.syveno.publisher.client.logic.hotfolder.PublisherHotFolderManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotFolderMonitorListener implements PropertyChangeListener {
	private static final Logger log = LoggerFactory.getLogger(HotFolderMonitorListener.class);

	private SSEService sseService;
	private UserPrinterMappingService userPrinterMapping;

	HotFolderMonitorListener(SSEService sseService, UserPrinterMappingService userPrinterMapping) {
		this.sseService = sseService;
		this.userPrinterMapping = userPrinterMapping;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Unboxing happens before the source check, so a null or non-Boolean new value throws for
		// any event source.
		boolean warningValue = (boolean) evt.getNewValue();
		if (evt.getSource() instanceof PublisherHotFolderManager) {
			PublisherHotFolderManager hfManager = (PublisherHotFolderManager) evt.getSource();
			HotFolderPrinterWarningDTO warningsDTO = new HotFolderPrinterWarningDTO(hfManager.getPrinterName(),
					warningValue);

			List<String> users = userPrinterMapping.getUsersConnectedToPrinter(hfManager.getPrinterName());
			for (String userName : users) {
				sseService.broadcast(userName, "HotFolderWarning", warningsDTO);
			}
		}
	}

}
