/*
 * Serves a printer's document properties over REST: the property model, the properties of selected
 * documents, and a PATCH that writes changes back. Each handler passes straight through to
 * DocumentPropertiesService and supplies the fixed user "admin" wherever the service takes a user.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.document.properties.DocumentPropertiesModel;
import com.obdeza.ops.model.document.properties.DocumentPropertiesWrapper;
import com.obdeza.ops.service.DocumentPropertiesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/document/properties")
public class DocumentPropertiesController {

	private final DocumentPropertiesService documentPropertiesService;

	@Autowired
	public DocumentPropertiesController(DocumentPropertiesService documentPropertiesService) {
		this.documentPropertiesService = documentPropertiesService;
	}

	@GetMapping("/model")
	public DocumentPropertiesModel getDocumentPropertiesModel(@PathVariable String printerName) {
		// The printer name is bound from the path but not passed on, so every printer requests the
		// same model.
		return documentPropertiesService.getDocumentPropertiesModel();
	}

	/**
	 * The ids parameter is bound as a list, and Spring splits a comma-separated value, so ?ids=a,b
	 * becomes [a, b].
	 */
	@GetMapping
	public DocumentPropertiesWrapper getDocumentProperties(@PathVariable("printerName") String printerName,
			@RequestParam("ids") List<String> ids) {
		String userName = "admin";
		return documentPropertiesService.getDocumentProperties(userName, printerName, ids);

	}

	/**
	 * The method returns nothing, so a successful update answers 200 with an empty body.
	 */
	@PatchMapping
	public void updateDocumentProperties(@PathVariable("printerName") String printerName,
			@RequestBody DocumentPropertiesWrapper documentPropertiesWrapper) {
		String userName = "admin";
		documentPropertiesService.updateDocumentProperties(userName, printerName, documentPropertiesWrapper);
	}

}
