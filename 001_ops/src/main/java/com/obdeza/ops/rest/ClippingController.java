/*
 * Returns the clip data for one document of a printer through a single GET endpoint. The printer
 * name and document ID come from the URL path, and the call is passed straight to ClippingService
 * with no checks added here.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.ClippingDTO;
import com.obdeza.ops.service.ClippingService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/clip")
public class ClippingController {

	private static final Logger log = LoggerFactory.getLogger(ClippingController.class);

	private final ClippingService clippingService;

	public ClippingController(ClippingService clippingService) {
		this.clippingService = clippingService;
	}

	@GetMapping("/{documentID}")
	public ClippingDTO getClipBits(@PathVariable("printerName") String printerName,
			@PathVariable("documentID") String documentID) {

		// The user handed to the service is always the literal "admin", whoever the caller is.
		String userName = "admin";
		return clippingService.getClipBits(userName, printerName, documentID);
	}

}
