/*
 * Builds the printer list shown to users from three sources: the persisted printers ever used, the
 * in-memory list from discovery, and four fixed demo printers. In demo mode only the demo printers
 * are returned. Otherwise discovered and used printers are merged and demo names are removed. Any
 * change to the persisted or discovered set recomputes the whole list and pushes it over SSE to
 * every connected user.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.PrinterNameModel;
import com.obdeza.ops.model.PrinterNameModelEntity;
import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.persistence.AllUsedPrintersRepository;
import com.syveno.generic.connexion.printer_discovery.api.PrinterDescriptor;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AllPrintersService {

	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AllPrintersService.class);

	private final SSEService sseService;

	private final UserPrinterMappingService userPrinterMapping;

	private final AllUsedPrintersRepository allUsedPrintersRepository;

	private UserPreferencesService userPreferencesService;

	/**
	 * These names form the demo-mode list. Outside demo mode they are removed from the real list.
	 */
	public final static String DEMO_PRINTER_COLOR_WAVE_T65 = "colorWAVE T65";
	public final static String DEMO_PRINTER_PLOT_WAVE_550 = "PlotWave 550";
	public final static String DEMO_PRINTER_PLOT_WAVE_750 = "PlotWave 750";
	public final static String DEMO_PRINTER_PLOT_WAVE_T75 = "plotWAVE T75";
	

	@Autowired
	public AllPrintersService(SSEService sseService, 
							  UserPrinterMappingService userPrinterMapping,
							  AllUsedPrintersRepository allUsedPrintersRepository,
							  UserPreferencesService userPreferencesService) {
		this.sseService = sseService;
		this.userPrinterMapping = userPrinterMapping;
		this.allUsedPrintersRepository = allUsedPrintersRepository;
		this.userPreferencesService = userPreferencesService;
	}

	@Transactional(isolation = Isolation.SERIALIZABLE)
	public void addPrinterToAllTimeConnectedPrinters(PrinterSnapshot printer) {
		
		// Printers are matched by name. An existing printer with the same model is left alone and
		// no event is sent. A different model updates the row, and an unknown name inserts a new
		// one.
		PrinterNameModelEntity prt = allUsedPrintersRepository.findByName(printer.getPrinterName());
		if(prt!=null) {
			if(prt.getModel().equals(printer.getPrinterModel())) {
				return;
			}
			prt.setModel(printer.getPrinterModel());
		}else {
			prt = new PrinterNameModelEntity(printer.getPrinterName(), printer.getPrinterModel());
		}
		allUsedPrintersRepository.save(prt);
		sendUpdateAllPrintersEvent();
	}

	@Transactional(isolation = Isolation.SERIALIZABLE)
	public void removePrinterFromAllTimeConnectedPrinters(String printerName) {
		// An event is sent only when a row was actually deleted.
		if(allUsedPrintersRepository.existsByName(printerName)) {
			allUsedPrintersRepository.deleteByName(printerName);
			sendUpdateAllPrintersEvent();
		}
	}

	@Transactional(readOnly = true, isolation = Isolation.READ_COMMITTED)
	public List<PrinterNameModel> getUsedPrinters() {
		List<PrinterNameModel> allUsedPrinters = allUsedPrintersRepository.findAll().stream()
				.map(pr -> new PrinterNameModel(pr.getName(), pr.getModel(), false))
				.collect(Collectors.toList());
		log.info("getUsedPrinters: " + allUsedPrinters);
		return allUsedPrinters;
	}

	/**
	 * Starts empty, so until the first discovery update only used printers are listed. Each update
	 * replaces the whole array reference without copying it.
	 */
	private PrinterDescriptor[] discoveredPrinters = new PrinterDescriptor[0];

	public void updateDiscoveredPrinters(PrinterDescriptor[] discoveredPrinters) {
		this.discoveredPrinters = discoveredPrinters;
		sendUpdateAllPrintersEvent();
	}

	@Transactional(readOnly = true, isolation = Isolation.READ_COMMITTED)
	public List<PrinterNameModel> getAllPrinters() {
		List<PrinterNameModel> result ;

		if(userPreferencesService.isDemoMode()){
			result = getDemoPrinters();
		}
		else {
			// Discovered printers are named by their host name.
			List<PrinterNameModel> discoveredPrinters = Arrays.stream(this.discoveredPrinters).map(
						printerDescriptor -> new PrinterNameModel(printerDescriptor.getHostName(), printerDescriptor.getModel(), true))
						.collect(Collectors.toList());


			List<PrinterNameModel> usedPrinters = getUsedPrinters();
			result = new ArrayList<>(discoveredPrinters);
			// Discovered printers come first, followed by used printers whose name was not
			// discovered. For example, discovered [P1] and used [P1, P2] give [P1 (true), P2
			// (false)].
			for (PrinterNameModel usedPrinter : usedPrinters) {
				if (!discoveredPrinters.stream().anyMatch(pr -> pr.getName().equals(usedPrinter.getName()))) {
					result.add(usedPrinter);
				}
			}
			for (PrinterNameModel demoPrinter : getDemoPrinters()){
				// Removes the first entry matching each demo name. When there is no match,
				// remove(null) leaves the list unchanged.
				result.remove(result.stream().filter(printerModel -> demoPrinter.getName().equals(printerModel.getName())).findFirst().orElse(null));
			}
		}

		log.info("getAllPrinters: " + result);
		return result;
	}

	@Transactional(readOnly = true, isolation = Isolation.READ_COMMITTED)
	public List<PrinterNameModel> getDemoPrinters() {
		// Each demo printer uses its name as its model as well.
		List<String> printers = new ArrayList<String>(Arrays.asList(DEMO_PRINTER_COLOR_WAVE_T65, DEMO_PRINTER_PLOT_WAVE_550,
 		DEMO_PRINTER_PLOT_WAVE_750, DEMO_PRINTER_PLOT_WAVE_T75));
		List<PrinterNameModel> result = new ArrayList<>();
		for (String printer : printers){
			result.add(new PrinterNameModel(printer, printer, false));
		}
		log.info("getDemoPrinters: " + result);
		return result;
	}

	private void sendUpdateAllPrintersEvent() {
		// The list is recomputed for every event, and every connected user receives the same list.
		List<PrinterNameModel> allPrinters = getAllPrinters();
		userPrinterMapping.getConnectedUsers().forEach(
				userName -> sseService.broadcast(userName, SSEService.EVENT_ALL_PRINTERS_CHANGED, (Serializable) allPrinters));
	}

	public String printerAlreadyExists(String printerName) {

		try {
			// Resolves the given name, then compares both the resolved host name and the resolved
			// address with the listed names. On a match the existing listed name is returned. If
			// nothing matches, or the name cannot be resolved, the input is returned unchanged.
			InetAddress printerAddress = InetAddress.getByName(printerName);

			for(PrinterNameModel printer : getAllPrinters()) {
				if(printerAddress.getHostName().equals(printer.getName()) ||
						printerAddress.getHostAddress().equals(printer.getName())) {
					return printer.getName();
				}
			}
		} catch (UnknownHostException e) {
			log.error("Could not find printer address when checking if printer already exists");
		}
		return printerName;
	}
}
