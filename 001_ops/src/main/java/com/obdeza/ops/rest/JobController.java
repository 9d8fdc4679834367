/*
 * Drives a printer's jobs over REST: reading and updating the current job; submitting, reprinting,
 * duplicating and deleting submitted jobs; exporting jobs as downloads; and handling accounting
 * data. Job calls go to JobService and accounting calls to AccountingService, mostly with the
 * fixed user "admin". An export comes back from the service as a Resource and is streamed as an
 * attachment. A DELETE on the same export path removes it, and an IOException during an export
 * request triggers the same removal through the local exception handler.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.JobInfoDTO;
import com.obdeza.ops.model.accounting.AccountingModel;
import com.obdeza.ops.model.accounting.AccountingUpdate;
import com.obdeza.ops.model.accounting.AccountingUserUpdateWrapper;
import com.obdeza.ops.model.accounting.AccoutingReprintWrapper;
import com.obdeza.ops.service.AccountingService;
import com.obdeza.ops.service.JobService;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.WebRequest;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/jobs")
public class JobController {

	private static final Logger log = LoggerFactory.getLogger(JobController.class);

	private final JobService jobService;

	private final AccountingService accService;

	@Autowired
	public JobController(JobService jobService, AccountingService accService) {
		this.jobService = jobService;
		this.accService = accService;
	}

	/**
	 * The ID from the path overwrites any ID in the body, so the URL decides which job is updated.
	 */
	@PatchMapping("/{jobUUID}")
	public JobInfoDTO updateJobInfo(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") UUID jobUUID, @RequestBody JobInfoDTO jobUpdate) {
		jobUpdate.setJobID(jobUUID);
		String userName = "admin";
		return jobService.updateJobInfo(jobUpdate, printerName, userName);
	}

	@GetMapping("/{jobUUID}")
	public JobInfoDTO getJob(@PathVariable("printerName") String printerName, @PathVariable("jobUUID") String jobUUID) {
		String userName = "admin";
		return jobService.getJob(printerName, userName, jobUUID);
	}

	@GetMapping
	public JobInfoDTO getCurrentJob(@PathVariable("printerName") String printerName) {
		String userName = "admin";
		return jobService.getCurrentJob(printerName, userName);
	}

	/**
	 * POST and GET share /submitJob. POST passes the accounting updates to submitJob and returns
	 * one job; GET lists jobs from getSubmittedJobs using only the printer name.
	 */
	@PostMapping("/submitJob")
	public JobInfoDTO submitJob(@PathVariable("printerName") String printerName,
			@RequestBody AccountingUserUpdateWrapper accoutingUpdates) {
		String userName = "admin";
		return jobService.submitJob(userName, printerName, accoutingUpdates);
	}

	@GetMapping("/submitJob")
	public List<JobInfoDTO> submittedJobs(@PathVariable("printerName") String printerName) {
		return jobService.getSubmittedJobs(printerName);
	}

	@PostMapping("/{jobUUID}/reprintJob")
	public List<JobInfoDTO> reprintJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") String jobUUID, @RequestBody AccoutingReprintWrapper accWrapper) {
		String userName = "admin";
		return jobService.reprintSubmittedJob(userName, printerName, jobUUID, accWrapper);
	}

	@DeleteMapping("/{jobUUID}/deleteJob")
	public List<JobInfoDTO> deleteJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") String jobUUID) {
		String userName = "admin";
		List<JobInfoDTO> jobInfoDTO = jobService.deleteSubmittedJob(printerName, jobUUID, userName);
		return jobInfoDTO;
	}

	/**
	 * Although mapped to GET, this calls cancelRequest and always answers 200 with the number 200
	 * as its body.
	 */
	@GetMapping("/{jobUUID}/cancelRequest")
	public ResponseEntity<Integer> cancelRequest(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") String jobUUID) {
		jobService.cancelRequest(jobUUID, printerName);
		return ResponseEntity.ok(200);

	}

	/**
	 * The path jobUUID must parse as a UUID but is not used afterwards; the job to export is taken
	 * from the request body.
	 */
	@PostMapping("/export/{jobUUID}")
	public ResponseEntity<Resource> exportJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") UUID jobUUID, @RequestBody JobInfoDTO jobWithNotes)
			throws IOException, InterruptedException {
		String userName = "admin";
		Resource job = jobService.exportJob(jobWithNotes, printerName, userName);
		// Quoting the file name in Content-Disposition makes the client save it under that name.
		// The second header lets cross-origin scripts read Content-Disposition, which CORS hides
		// by default.
		String headerValue = "attachment; filename=\"" + job.getFilename() + "\"";
		HttpHeaders headers = new HttpHeaders();
		headers.set(HttpHeaders.CONTENT_DISPOSITION, headerValue);
		headers.set("Access-Control-Expose-Headers", HttpHeaders.CONTENT_DISPOSITION);

		// contentLength() can throw IOException, which is routed to handleUnsubscribe below.
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).headers(headers)
				.contentLength(job.contentLength()).body(job);
	}

	@DeleteMapping("/export/{jobUUID}")
	public boolean deleteExportedJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") UUID jobUUID) {
		String userName = "admin";
		// The UUID is turned back into its string form because the service takes the ID as text.
		return jobService.deleteExportedJob(jobUUID.toString(), printerName, userName);
	}

	@PostMapping("/export/{jobUUID}/submittedJob")
	public ResponseEntity<Resource> exportSubmittedJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") UUID jobUUID, @RequestBody JobInfoDTO jobWithNotes)
			throws IOException, InterruptedException {
		String userName = "admin";
		Resource job = jobService.exportSubmittedJobs(jobWithNotes, printerName, userName);
		String headerValue = "attachment; filename=\"" + job.getFilename() + "\"";
		HttpHeaders headers = new HttpHeaders();
		headers.set(HttpHeaders.CONTENT_DISPOSITION, headerValue);
		headers.set("Access-Control-Expose-Headers", HttpHeaders.CONTENT_DISPOSITION);

		return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).headers(headers)
				.contentLength(job.contentLength()).body(job);
	}

	/**
	 * Unlike the plain export delete, no user name is passed here.
	 */
	@DeleteMapping("/export/{jobUUID}/submittedJob")
	public boolean deleteSubmittedExportedJob(@PathVariable("printerName") String printerName,
			@PathVariable("jobUUID") UUID jobUUID) {
		return jobService.deleteExportedSubmittedJob(jobUUID.toString(), printerName);
	}

	/**
	 * The optional fix parameter binds to a primitive boolean, so when it is absent it is false.
	 */
	@PostMapping("/duplicate/{jobUUID}/submittedJob")
	public JobInfoDTO duplicateSubmittedPrint(@PathVariable("jobUUID") UUID jobUUID,
			@RequestParam(required = false, value = "fix") boolean hasUndefinedResource,
			@PathVariable("printerName") String printerName) {
		String userName = "admin";
		return jobService.duplicatePrint(jobUUID.toString(), printerName, userName, hasUndefinedResource);
	}

	/**
	 * The whole request body is taken as the job ID text, unchanged, rather than read from the
	 * path.
	 */
	@PostMapping("/import")
	public void resetDocumentSettingsForJob(@RequestBody String jobUUID,
			@PathVariable("printerName") String printerName) {
		String userName = "admin";
		jobService.resetDocumentSettingsForJob(jobUUID, printerName, userName);
	}

	/**
	 * POST passes the wrapper to processAccInformation and returns the updates it produces; the
	 * GET on the same path below returns the stored values.
	 */
	@PostMapping("/accountingUpdates")
	public List<AccountingUpdate> receiveAccountingData(@PathVariable("printerName") String printerName,
			@RequestBody AccountingUserUpdateWrapper accoutingUpdates) {
		return accService.processAccInformation(printerName, accoutingUpdates);
	}

	@GetMapping("/accounting")
	public AccountingModel getAccountingInitialModel(@PathVariable("printerName") String printerName) {
		return accService.getInitialAccountingModel(printerName);
	}
	@GetMapping("/accountingUpdates")
	public List<AccountingUpdate> getAccountingData(@PathVariable("printerName") String printerName) {

		return accService.getUserStoredValues(printerName);
	}

	/**
	 * Catches IOException from this controller's handlers only. Controller-local handlers win over
	 * GlobalExceptionHandler, so these requests answer 500 with an empty body instead of an
	 * ErrorDTO.
	 */
	@ExceptionHandler(IOException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	public void handleUnsubscribe(Exception ex, WebRequest request) {
		// getDescription(false) gives only "uri=" followed by the path, with no client details.
		String splitReq = request.getDescription(false);
		if (splitReq.contains("/jobs/export")) {
			// description looks like "uri=/ops/printers/{printerName}/jobs/export/{jobUUID}..."
			String split[] = splitReq.split("/");
			String userName = "admin";
			// Splitting "uri=/ops/printers/P1/jobs/export/J1" on "/" gives ["uri=", "ops",
			// "printers", "P1", "jobs", "export", "J1"], so index 3 is the printer and index 6 the
			// job ID. With a trailing /submittedJob, index 6 is still J1.
			String jobID = split[6];
			String printerName = split[3];
			jobService.deleteExportedJob(jobID, printerName, userName);
		}
	}
}
