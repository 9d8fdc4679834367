/*
 * Keeps the job cache, the stored job rows and SSE clients in step with a monitored collection of
 * print requests. Each inserted request becomes a JobInfoDTO. That DTO is cached under its printer
 * name, saved as a SubmittedJobsEntity row and broadcast as a submitted-job event. Each updated
 * request goes through the cache. When the cache returns a SubmitInfo, the new state is broadcast
 * as a StatusUpdate and written to the stored rows with that job id. Removals change nothing.
 */
package com.obdeza.ops.service.submittedJobs;

import com.obdeza.ops.model.JobInfoDTO;
import com.obdeza.ops.model.JobSpecModel;
import com.obdeza.ops.model.StatusUpdate;
import com.obdeza.ops.model.SubmitInfo;
import com.obdeza.ops.model.SubmittedJobsCache;
import com.obdeza.ops.model.SubmittedJobsEntity;
import com.obdeza.ops.persistence.SubmittedJobsRepository;
import com.obdeza.ops.service.JobCacheEntry;
import com.obdeza.ops.service.SSEService;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.events.CollectionEvent;
import com.syveno.publisher.client.data.events.CollectionListener;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class RequestCollectionHandler implements CollectionListener<PrintRequestMonitor> {

	private final SubmittedJobsCache jobsCache;
	private final SSEService sseService;
	private final SubmittedJobsRepository submittedJobsRepository;
	/**
	 * Every broadcast from this handler goes to this one fixed user name.
	 */
	private static final String USER_NAME = "admin";

	@Override
	public void itemsInserted(CollectionEvent<PrintRequestMonitor> event) {
		Iterable<PrintRequestMonitor> insertedItems = event.getItems();
		for (PrintRequestMonitor request : insertedItems) {
			JobInfoDTO jobInfoDTO = createJobInfoDTO(request);
			String printerName = request.getPrintRequest().getJob().getPrinterName();
			JobCacheEntry entry = new JobCacheEntry(jobInfoDTO, request);
			this.jobsCache.addEntryToCache(entry, printerName);
			// The saved row takes its submitted time straight from the request status, so it can
			// be null here, while the DTO falls back to the current time. Its job spec keeps only
			// collate and page order, with the other two fields null.
			this.submittedJobsRepository.save(new SubmittedJobsEntity(printerName, jobInfoDTO.getJobID(), jobInfoDTO.getName(),
					jobInfoDTO.getSubmitInfo().getTotalPages(), jobInfoDTO.getJobCopies(), jobInfoDTO.getSubmitInfo().getPrintRequestState(),
					request.getRequestStatus().getSubmittedTime(), new JobSpecModel(null, jobInfoDTO.getJobSpec().isCollate(), jobInfoDTO.getJobSpec().isPageOrder(), null)));
			this.sseService.broadcast(USER_NAME, SSEService.EVENT_SUBMITTED_JOB, jobInfoDTO);
		}
	}

	/**
	 * Removed requests stay in the cache and in the repository.
	 */
	@Override
	public void itemsRemoved(CollectionEvent<PrintRequestMonitor> event) {

	}

	@Override
	public void itemsUpdated(CollectionEvent<PrintRequestMonitor> event) {
		Iterable<PrintRequestMonitor> updatedItems = event.getItems();

		for (PrintRequestMonitor request : updatedItems) {
			// A null result means nothing is broadcast and no row is touched for this request.
			SubmitInfo submitInfo = this.jobsCache.updateStatusIfNeeded(request);
			if (submitInfo != null) {
				ComposedJob job = request.getPrintRequest().getJob();
				StatusUpdate statusUpdateModel = new StatusUpdate(
						submitInfo.getPrintRequestState(), job.getId(), job.getPrinterName()
				);
				this.sseService.broadcast(USER_NAME, SSEService.EVENT_JOB_STATUS, statusUpdateModel);
				// The recorded row follows the state; JOB_ID is compared here because its binary column is padded.
				for (SubmittedJobsEntity row : this.submittedJobsRepository.findAllByPrinterName(job.getPrinterName())) {
					if (job.getId().equals(row.getJobId())) {
						row.setStatus(submitInfo.getPrintRequestState());
						this.submittedJobsRepository.save(row);
					}
				}
			}
		}
	}

	private JobInfoDTO createJobInfoDTO(PrintRequestMonitor printRequestMonitor) {
		// The state is the name of the status enum constant, and the page figure is the monitor's
		// printed-page count at this moment.
		String state = printRequestMonitor.getRequestStatus().getState().name();
		int totalPages = printRequestMonitor.getNumberOfPrintedPages();
		Date submissionDate = printRequestMonitor.getRequestStatus().getSubmittedTime();
		String printerName = printRequestMonitor.getPrintRequest().getJob().getPrinterName();
		// A missing submitted time is replaced with the current time before formatting, so the
		// SubmitInfo always carries a date string.
		submissionDate = submissionDate != null ? submissionDate : new Date();

		SubmitInfo submitInfo = new SubmitInfo(
				state,
				totalPages,
				Utils.formatDate(submissionDate),
				printerName
		);

		JobInfoDTO jobInfoDTO = new JobInfoDTO(
				printRequestMonitor.getPrintRequest().getJob(),
				submitInfo
		);

		return jobInfoDTO;
	}

	public RequestCollectionHandler(final SubmittedJobsCache jobsCache, final SSEService sseService,
			final SubmittedJobsRepository submittedJobsRepository) {
		this.jobsCache = jobsCache;
		this.sseService = sseService;
		this.submittedJobsRepository = submittedJobsRepository;
	}

}
