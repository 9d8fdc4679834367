/*
 * Handles a printer's document list: uploading files, reading, updating, deleting and moving
 * documents, and keeping their display order and sort direction. The file name decides where an
 * upload goes: archive-like names go to JobService, which imports whole jobs, and other files go
 * to DocumentsService as single documents. Every other call goes to DocumentsService. All calls
 * use the fixed user "admin", and the printer name in the URL path selects whose documents are
 * touched.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.model.ReqPatchOrder;
import com.obdeza.ops.service.DocumentsService;
import com.obdeza.ops.service.JobService;
import com.obdeza.ops.utils.Utils;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/documents")
public class DocumentsController {

	private static final Logger log = LoggerFactory.getLogger(DocumentsController.class);

	private final DocumentsService documentsService;

	private final JobService jobService;

	public DocumentsController(DocumentsService documentsService, JobService jobService) {
		this.documentsService = documentsService;
		this.jobService = jobService;
	}

	/**
	 * Takes a multipart upload made of the file part and a fileUUID chosen by the client; the
	 * original file name picks how the file is processed.
	 */
	@PostMapping(consumes = MediaType.MULTIPART_FORM_DATA_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
	public DisplayDocument addFile(@PathVariable("printerName") String printerName,
			@RequestParam("file") MultipartFile file, @RequestParam("fileUUID") String fileUUID)
			throws JsonProcessingException {

		String originalFilename = file.getOriginalFilename();
		return processFileAndRetrieveDocument(printerName, file, fileUUID, originalFilename);

	}

	private DisplayDocument processFileAndRetrieveDocument(String printerName, MultipartFile file, String fileUUID,
			String originalFilename) {
		DisplayDocument displayDoc;
		// Names accepted by Utils.isFileOjzOrZip are imported through JobService, and that result
		// is returned as is, because the null check below covers only the single-file path.
		if (Utils.isFileOjzOrZip(originalFilename)) {
			displayDoc = jobService.importDocuments("admin", file, fileUUID, printerName);
		} else {
			displayDoc = documentsService.uploadFile("admin", printerName, file, fileUUID);
			log.info("addFiles: " + displayDoc);
			// A null result from uploadFile becomes a 500 via ResponseStatusException, which
			// GlobalExceptionHandler turns into an ErrorDTO carrying this reason.
			if (displayDoc == null) {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "not possible to add doc");
			}
		}
		return displayDoc;
	}

	@GetMapping
	public List<DisplayDocument> getDisplayDocuments(@PathVariable("printerName") String printerName) {
		String userName = "admin";
		return documentsService.getDisplayDocuments(userName, printerName);
	}

	@GetMapping("/{id}")
	public DisplayDocument getDisplayDocument(@PathVariable("printerName") String printerName,
			@PathVariable("id") String id) {
		String userName = "admin";
		return documentsService.getDisplayDocument(userName, printerName, id);
	}

	/**
	 * The body is optional. With no body, idList is null and every document of the printer is
	 * deleted; any body, even an empty list, deletes only the listed IDs.
	 */
	@DeleteMapping
	public void deleteDocs(@PathVariable("printerName") String printerName,
			@RequestBody(required = false) List<String> idList) {
		String userName = "admin";
		if (idList == null) {
			documentsService.deleteAllDocuments(userName, printerName);
		} else {
			documentsService.deleteSelectedDocuments(userName, printerName, idList);
		}
	}

	@PutMapping
	public void moveDocsToAnotherPrinter(@PathVariable("printerName") String printerName,
			@RequestBody List<DisplayDocument> docList) {
		String userName = "admin";
		// Null or empty lists are ignored, so the service is never called with nothing to move.
		if (docList != null && !docList.isEmpty()) {
			documentsService.moveDocumentsToAnotherPrinter(userName, printerName, docList);
		}

	}

	@DeleteMapping("/{id}")
	public void deleteDoc(@PathVariable("printerName") String printerName, @PathVariable("id") String id) {
		String userName = "admin";
		documentsService.deleteDocument(userName, printerName, id);
	}

	@PatchMapping("/{id}")
	public DisplayDocument updateDocument(@PathVariable("printerName") String printerName,
			@PathVariable("id") String id, @RequestBody DisplayDocument updateDisplayDoc) {

		// make sure the request matches the body of the entity
		updateDisplayDoc.setFileUUID(id);
		String userName = "admin";
		return documentsService.updateDocument(userName, printerName, updateDisplayDoc);

	}

	/**
	 * Reorders documents by req.getOp(). "add" appends the IDs in getValue() to the order, and
	 * "move" moves the documents at the getFrom() indexes to the drop index getPath(). Any other
	 * op leaves updatedDocOrder null, so the response body is empty.
	 */
	@PatchMapping("/order")
	public List<String> updateDocumentOrder(@PathVariable("printerName") String printerName,
			@RequestBody ReqPatchOrder req) {
		log.debug("updateDocOrder: " + req);
		List<String> updatedDocOrder = null;
		String userName = "admin";
		if ("add".equals(req.getOp())) {
			// Arrays.asList wraps the array in a fixed-size list view rather than building a new
			// list.
			List<String> orderedDocIds = Arrays.asList(req.getValue());
			updatedDocOrder = documentsService.appendDocOrder(userName, printerName, orderedDocIds);
		} else if ("move".equals(req.getOp())) {
			int[] movedDocIndexes = req.getFrom();
			int dropIndex = req.getPath();
			updatedDocOrder = documentsService.moveDocs(userName, printerName, dropIndex, movedDocIndexes);
		}
		return updatedDocOrder;
	}

	@GetMapping("/order")
	public List<String> getDocumentOrder(@PathVariable("printerName") String printerName) {
		String userName = "admin";
		return documentsService.getDocOrder(userName, printerName);
	}

	@PutMapping("/sortType")
	public ResponseEntity<List<String>> sortDocuments(@PathVariable("printerName") String printerName,
			@RequestBody Integer sortType) {

		// Maps the body to a direction. -1 sorts descending (asc false) and 1 sorts ascending (asc
		// true). Any other number, e.g. 0, keeps noSort true and answers 400 with no body, and the
		// service is never called.
		Boolean asc = null;
		boolean noSort = true;
		switch (sortType) {
		case -1:
			asc = false;
			noSort = false;
			break;
		case 1:
			asc = true;
			noSort = false;
			break;
		}

		if (!noSort) {
			String userName = "admin";
			List<String> docIdOrder = documentsService.sortDocs(userName, printerName, asc);
			return ResponseEntity.status(HttpStatus.OK).body(docIdOrder);
		} else {
			return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(null);
		}

	}

	/**
	 * Returns the sort type stored by the service, which is the value sortDocuments accepts as -1
	 * or 1.
	 */
	@GetMapping("/sortType")
	public Integer getSortType(@PathVariable("printerName") String printerName) {
		String userName = "admin";
		return documentsService.getSortType(userName, printerName);
	}
}
