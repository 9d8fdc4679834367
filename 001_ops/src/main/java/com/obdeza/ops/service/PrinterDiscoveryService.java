/*
 * Periodically discovers instant printers on the network and passes the found list to
 * AllPrintersService when it changes. When automatic detection is enabled, prepare creates the
 * discovery service and schedules launchDiscovery on a single-thread executor, immediately and
 * then every 60 minutes. Each run polls its discovery monitor on a separate Timer until it
 * completes, then swaps in the new descriptors. stopTask cancels the periodic schedule when the
 * bean is destroyed.
 */
package com.obdeza.ops.service;

import com.syveno.generic.connexion.printer_discovery.api.InstantPrinterDiscoveryService;
import com.syveno.generic.connexion.printer_discovery.api.InstantPrinterDiscoveryServiceFactory;
import com.syveno.generic.connexion.printer_discovery.api.PrinterDescriptor;
import com.syveno.generic.connexion.printer_discovery.api.PrinterDiscoveryMonitor;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrinterDiscoveryService {
	
	private static final Logger log = LoggerFactory.getLogger(PrinterDiscoveryService.class);

	/*
	 * service to discover instant printers on the network
	 */
	InstantPrinterDiscoveryService discoveryService;

	/**
	 * Starts empty, so the getter returns an empty array before the first completed discovery, and
	 * a first discovery that finds no printers counts as unchanged.
	 */
	private PrinterDescriptor[] discoveredPrinters = new PrinterDescriptor[0];

	/*
	 * we need to check every XXX ms if we have a result to our printer discovery
	 */
	private int CHECK_DISCOVERY_COMPLETE_PERIOD = 250;

	private final int DEFAULT_DISCOVERY_RERUN_INTERVAL_MIN = 60;

	private ScheduledExecutorService executor = null;
	private ScheduledFuture<?> discoveryRunTaskFuture = null;
	
	AllPrintersService allPrinters;

	@Autowired
	public PrinterDiscoveryService(AllPrintersService allPrinters) {
		this.allPrinters = allPrinters;
	}

	/**
	 * The setting is turned into text and compared with "true". When it is false, discoveryService
	 * and the executor stay null, so launchDiscovery depends on this branch having run.
	 */
	public void prepare() {
		String discoveryEnabled = String.valueOf(PublisherContextManager.getInstance().getPersistenceManager()
				.getAdvancedSettingsPreferences().isAutomaticDetectionPrinters());

		if (discoveryEnabled.equalsIgnoreCase(Boolean.TRUE.toString())) {
			Log.logPhase(this, "launchPrinterDiscovery", "Start printer discovery");
			discoveryService = InstantPrinterDiscoveryServiceFactory.createServiceInstance();

			executor = Executors.newSingleThreadScheduledExecutor();

			discoveryRunTaskFuture = executor.scheduleAtFixedRate(discoveryTask, 0, DEFAULT_DISCOVERY_RERUN_INTERVAL_MIN, TimeUnit.MINUTES);
			
		}
	}
	
	/**
	 * Field initializers run during construction, so this task already exists when prepare
	 * schedules it.
	 */
	private Runnable discoveryTask = new Runnable() {
		
		public void run() {
			launchDiscovery();
		}
	};
	
	@PreDestroy
	protected void stopTask() {
		log.debug("Stop cleanUpTask.");
		try {
			// A finished future is not cancelled again, and cancel(true) interrupts a run that is
			// in progress.
			if (discoveryRunTaskFuture.isDone() || discoveryRunTaskFuture.cancel(true)) {
				// Cancel task immediately if in progress.
				log.debug("=== cleanUp Task canceled succesfully.");
				discoveryRunTaskFuture = null;
			}
		} catch (Exception ex) {
			log.error(ex.toString());
		}
	}

	public void launchDiscovery() {

		PrinterDiscoveryMonitor pdm = discoveryService.discover();
		
		log.info("launch printer discovery");

		// Each run gets its own Timer thread. The task cancels that Timer once the monitor reports
		// completion, which stops the polling.
		final Timer timer = new Timer("ss");
		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				boolean discoveredCompleted = pdm.isCompleted();

				if (discoveredCompleted) {
					//Sauvegarde de l'ancienne liste d'imprimante
					PrinterDescriptor[] oldDiscoveredPrinters = discoveredPrinters;
					discoveredPrinters = pdm.getPrinterDescriptors();

					log.info("printer discovery complete");
					
					//Mise à jour de la liste des imprimantes
					if(detectChange(oldDiscoveredPrinters, discoveredPrinters))
						allPrinters.updateDiscoveredPrinters(discoveredPrinters);

					timer.cancel();
				}
			}
		};
		timer.scheduleAtFixedRate(timerTask, CHECK_DISCOVERY_COMPLETE_PERIOD, CHECK_DISCOVERY_COMPLETE_PERIOD);

	}
	
	/**
	 * Arrays of different lengths count as changed. Otherwise a change means some old host name is
	 * missing from the new list, so old [a, a] against new [a, b] counts as unchanged.
	 */
	private boolean detectChange(PrinterDescriptor[] oldArray, PrinterDescriptor[] newArray) {
		if(oldArray.length != newArray.length) {
			return true;
		}
		
		List<String> newPrinterNameList = Arrays.stream(newArray)
												.map(pd -> pd.getHostName())
												.collect(Collectors.toList());
		
		
		for(PrinterDescriptor pd : oldArray) {
			if(!newPrinterNameList.contains(pd.getHostName())) {
				return true;
			}
		}
		return false;
	}

	public PrinterDescriptor[] getDiscoveredPrinters() {
		return discoveredPrinters;
	}
	


}
