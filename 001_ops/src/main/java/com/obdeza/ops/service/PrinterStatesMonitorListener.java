/*
 * Turns printer status monitor events into server-sent events for every user the mapping lists as
 * connected to the printer. propertyChange dispatches on the property name. Each handler reads the
 * printer name from the event's old value and its payload from the new value, then broadcasts once
 * per user. Connection changes also set the connection-lost flag on each user's snapshot. Media
 * changes send the printer's current settings rather than the media status itself. Property names
 * that match no handler are only logged.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.model.SettingsDTO;
import com.obdeza.ops.utils.DemoModeHelperService;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.feedback.MediasStatus;
import com.syveno.publisher.client.logic.service.model.SettingsModel;
import com.syveno.publisher.client.logic.status.PrintersStatusesMonitor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrinterStatesMonitorListener implements PropertyChangeListener {
	private static final Logger log = LoggerFactory.getLogger(PrinterStatesMonitorListener.class);

	SSEService sseService;
	UserPrinterMappingService userPrinterMapping;
	private final DemoModeHelperService demoModeHelperService;



	PrinterStatesMonitorListener(SSEService sseService, UserPrinterMappingService userPrinterMapping, final DemoModeHelperService demoModeHelperService) {
		this.sseService = sseService;
		this.userPrinterMapping = userPrinterMapping;
		 this.demoModeHelperService = demoModeHelperService;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		PrintersStatusesMonitor printersStatusesMonitor = (PrintersStatusesMonitor) evt.getSource();
		log.info("change: {} / {} ", evt.getPropertyName(), evt.toString());

		// Property names are compared exactly. Any other name produces only the log line above.
		if (evt.getPropertyName().equals("printerConnected")) {
			processPrinterConnectionEvent(evt);

		} else if (evt.getPropertyName().equals("inkStatusChanged")) {
			processInkStatusChangedEvent(evt);

		} else if (evt.getPropertyName().equals("feederStatusChanged")) {
			processFeederStatusChangedEvent(evt);

		} else if (evt.getPropertyName().equals("mediaStatusChanged")) {
			processMediaStatusChangedEvent(evt);

		}
	}

	private void processPrinterConnectionEvent(PropertyChangeEvent evt) {
		log.info("processPrinterConnectionEvent: ", evt.getOldValue(), evt.getNewValue());


		// event can be (probably) both connection problem or printer resumed
		String printerName = evt.getOldValue().toString();
		// The new value is a Boolean. True sends the resumed event and clears connection lost on
		// each snapshot, and false sends the lost event and sets it.
		String ssEventType = (Boolean) evt.getNewValue() ? SSEService.EVENT_CONNECTION_RESUMED : SSEService.EVENT_CONNECTION_LOST;

		List<String> users = userPrinterMapping.getUsersConnectedToPrinter(printerName);
		for (String userName : users) {
			// Expects every listed user to hold a snapshot for this printer, because get() on an
			// empty Optional throws.
			final PrinterSnapshot ps = userPrinterMapping.findPrinterOnUser(userName, printerName).get();
			ps.setIsConnectionLost(!(Boolean) evt.getNewValue());
			sseService.broadcast(userName, ssEventType, printerName);
		}
	}

	private void processInkStatusChangedEvent(PropertyChangeEvent evt) {
		log.info("processInkStatusChangedEvent: ", evt.getOldValue(), evt.getNewValue());

		String printerName = evt.getOldValue().toString();
		InkStatus[] inkStatuses = (InkStatus[]) evt.getNewValue();
		List<String> users = userPrinterMapping.getUsersConnectedToPrinter(printerName);
		for (String userName : users) {
			// PrinterStatusService converts the ink array into its model again for each user, and
			// the result is cast to Serializable for the broadcast.
			sseService.broadcast(userName, SSEService.EVENT_INKS_CHANGED, (Serializable) PrinterStatusService.inkStatusToInkStatusModel(inkStatuses, printerName));
		}
	}

	private void processFeederStatusChangedEvent(PropertyChangeEvent evt) {
		log.info("processFeederStatusChangedEvent: ", evt.getOldValue(), evt.getNewValue());

		String printerName = evt.getOldValue().toString();
		FeederStatus[] feederStatuses = (FeederStatus[]) evt.getNewValue();
		List<String> users = userPrinterMapping.getUsersConnectedToPrinter(printerName);
		for (String userName : users) {
			// Feeder models also take the demo mode helper passed in at construction.
			sseService.broadcast(userName, SSEService.EVENT_FEEDERS_CHANGED, (Serializable) PrinterStatusService.feederStatusToStatusToFeederStatusModel(feederStatuses, printerName, this.demoModeHelperService));
		}
	}

	private void processMediaStatusChangedEvent(PropertyChangeEvent evt) {
		log.info("processMediaStatusChangedEvent: ", evt.getOldValue(), evt.getNewValue());

		String printerName = evt.getOldValue().toString();
		MediasStatus mediaStatuses = (MediasStatus) evt.getNewValue();
		List<String> users = userPrinterMapping.getUsersConnectedToPrinter(printerName);
		// we just need the printer name here
		SettingsModel settingsModel = PublisherService.getSettingsModel(printerName);
		// One settings object is built per event, and that same object is sent to every connected
		// user.
		SettingsDTO settings = new SettingsDTO(settingsModel);
		for (String userName : users) {
			sseService.broadcast(userName, SSEService.MEDIA_STATUS_CHANGED, settings);
		}
	}

}
