/*
 * Handles print jobs that users submit to a printer: submitting the user's current composition,
 * reprinting, duplicating, cancelling, deleting, listing and exporting cached jobs. Both
 * submission routes meet in submitJob. It names the job, builds a print request with owner, banner
 * and accounting data, and starts it on the printer's print manager. Its known failures are logged
 * and come back as a null result. Cached jobs are found by UUID and printer name in the shared
 * SubmittedJobsCache. initSubmittedJobsMonitors keeps one request list model per printer attached
 * to that printer's active print request monitors.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.BannerTileSettingsDTO;
import com.obdeza.ops.model.JobInfoDTO;
import com.obdeza.ops.model.SubmitInfo;
import com.obdeza.ops.model.SubmittedJobsCache;
import com.obdeza.ops.model.accounting.AccountingUserUpdate;
import com.obdeza.ops.model.accounting.AccountingUserUpdateWrapper;
import com.obdeza.ops.model.accounting.AccoutingReprintWrapper;
import com.obdeza.ops.model.printerpreferences.BannerResources;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.submittedJobs.MonitoredRequestListModel;
import com.obdeza.ops.service.submittedJobs.RequestCollectionHandler;
import com.obdeza.ops.utils.DuplicateHelper;
import com.obdeza.ops.utils.JobExportTask;
import com.obdeza.ops.utils.SubmittedJobCreationException;
import com.obdeza.ops.utils.Utils;
import com.syveno.lombok.business.settings.SettingPool;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.settings.BannerSettings;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.PrintManager;
import com.syveno.publisher.client.logic.api.print.PrintLicenseException;
import com.syveno.publisher.client.logic.api.print.PrintRequestException;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitorCollection;
import com.syveno.publisher.client.logic.api.print.QueueListChangedException;
import com.syveno.publisher.client.logic.banner.BannerHelper;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Service;

@Service
public class SubmittedJobsService {
	private static final Logger log = LoggerFactory.getLogger(SubmittedJobsService.class);
	private final SubmittedJobsCache submittedJobsCache;
	private final SSEService sseService;
	private final ContextManagerProvider contextManagerProvider;
	private final DocumentsService documentsService;
	private final AccountingService accountingService;
    private final RequestCollectionHandler requestCollectionHandler;
    /**
     * Printer name to the model attached by the most recent initSubmittedJobsMonitors call for
     * that printer.
     */
    private HashMap<String, MonitoredRequestListModel> monitoredRequeststList = new HashMap<>();
    private final UndefinedResourcesService undefinedResourcesService;
    private final LanguageService languageService;

	@Autowired
	public SubmittedJobsService(SSEService sseService, ContextManagerProvider contextManagerProvider,
            DocumentsService documentsService, AccountingService accountingService, RequestCollectionHandler handler,
            SubmittedJobsCache jobsCache, UndefinedResourcesService undefinedResourcesService,
            LanguageService languageService) {

		this.sseService = sseService;
		this.contextManagerProvider = contextManagerProvider;
		this.documentsService = documentsService;
		this.accountingService = accountingService;
		this.undefinedResourcesService = undefinedResourcesService;
        this.requestCollectionHandler = handler;
        submittedJobsCache = jobsCache;
        this.languageService = languageService;

	}

	public JobCacheEntry getJobFromCache(UUID id, String printerName) {
        return submittedJobsCache.getJobFromCache(id, printerName);
	}

	public Map<UUID, JobCacheEntry> getAllJobFromCacheForPrinter(String printerName) {
        return submittedJobsCache.getCache(printerName);
    }

	private void removeJobFromCache(UUID id, String userId, String printerName) {
        JobCacheEntry jobCacheEntry = submittedJobsCache.deleteEntry(id, printerName);
        if (jobCacheEntry != null) {
            PrintRequest printRequest = jobCacheEntry.getPrintRequestMonitor().getPrintRequest();
            ComposedJob job = printRequest.getJob();
        }
	}

	/**
	 * Duplicates a submitted job into a new {@link JobComposition} for the user.
	 * 
	 * @param jobId
	 * @param printerName
	 * @param userName
	 * @param hasUndefinedResource
	 * @return the duplicated job
	 */
    public JobInfoDTO duplicatePrint(String jobId, String printerName, String userName,
            boolean hasUndefinedResource) {

        // jobId must be a well-formed UUID of a job cached for printerName; UUID.fromString throws
        // otherwise, and the entry is dereferenced directly on the next line.
        JobCacheEntry jobfromCache =
                submittedJobsCache.getJobFromCache(UUID.fromString(jobId), printerName);

		// The copy comes from the cached request monitor, not from the user's current composition.
		ComposedJob composedJob = jobfromCache.getPrintRequestMonitor().createJobComposition();

		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		JobCompositionManager jobCompositionManager = contextManager.getJobCompositionManager();

        // DuplicateHelper prepares the copy for the user and printer before the manager installs
        // it. The composition is then read back from the manager, so the listener and the resource
        // fix act on what the manager holds.
        DuplicateHelper.duplicatePrint(composedJob, userName, printerName, documentsService);
		jobCompositionManager.duplicateJob(userName, composedJob);
		JobComposition jobComposition = jobCompositionManager.getJobComposition(userName);
        addJobNameListener(printerName, userName, jobComposition);

		// The fix is applied to the user's new composition, through the user's error handling.
		if (hasUndefinedResource) {
			undefinedResourcesService.fixUndefinedResourcesInDuplicatedJob(userName, printerName,
                    jobComposition.getJob());
		}

		// The DTO describes composedJob, the object handed to duplicateJob, rather than the
		// composition read back afterwards.
		JobInfoDTO job = new JobInfoDTO(composedJob);
		// Makes sure a banner settings object exists so the supported flag below can be set; the
		// client always receives one.
		if (job.getJobSpec().getBannerTileSettingsDTO() == null) {
			job.getJobSpec().setBannerTileSettingsDTO(new BannerTileSettingsDTO());
		}
        if (UserPreferencesService.isBannerSupported(printerName)) {
			job.getJobSpec().getBannerTileSettingsDTO().setBannerSupported(true);
		}
        return job;
    }

    private void addJobNameListener(String printerName, String userName,
            JobComposition jobComposition) {
        JobNameListener jobListener = new JobNameListener(jobComposition.getJob(), sseService,
                userName, printerName, true);
        jobComposition.getJob().getCompositionQueue().addQueueListener(jobListener);
    }

	public JobInfoDTO submitJobForPrint(
            String userId, String printerName, AccountingUserUpdateWrapper accountingUpdates) {

		// The user must already have a composition on this printer, and accountingUpdates must not
		// be null.
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		ComposedJob cj = contextManager.getJobCompositionManager().getJobComposition(userId).getJob();

		JobInfoDTO result = submitJob(cj, printerName, userId, accountingUpdates.getUpdatesList());

		return result;
	}

    public JobInfoDTO reprintSubmittedJob(
            String userId, String printerName, String jobID, AccoutingReprintWrapper accWraper) {

        JobCacheEntry jobFromCache =
                submittedJobsCache.getJobFromCache(UUID.fromString(jobID), printerName);

		// An unknown job id yields null here, unlike duplicatePrint and cancelRequest, which
		// dereference the entry.
		if (jobFromCache == null) {
			return null;
		}

        ComposedJob cj = DuplicateHelper.duplicateJobForReprint(
                jobFromCache.getPrintRequestMonitor().getPrintRequest().getJob(), printerName);
		Map<UUID, JobCacheEntry> jobsCache = submittedJobsCache.getCache(printerName);
		String name = jobFromCache.getJobInfoDTO().getName();
		// reprintName receives every cached job of the printer together with the original name.
		String reprintJobName = Utils.reprintName(name, jobsCache);
		cj.setJobName(reprintJobName);
		// The copy count comes from the number of sets asked for in the reprint wrapper.
		cj.getJobSpecification().setCopyCount(accWraper.getNumberOfSets());

		JobInfoDTO result = submitJob(cj, printerName, userId, accWraper.getUserUpdates());

		return result;
    }

    private JobInfoDTO submitJob(ComposedJob cj, String printerName, String userId,
            List<AccountingUserUpdate> accountingUpdates) {
		// Stays null when any of the caught exceptions occurs; other runtime exceptions reach the
		// caller.
		JobInfoDTO result = null;
		final PrintManager printManager = contextManagerProvider.getContextManager(printerName).getPrintManager();

		// build print request
		try {
			// The name must be settled before createPrintRequest, since the request is built from
			// cj.
			finalJobNameCheck(cj);

			PrintRequest printRequest = printManager.createPrintRequest(cj);
			// The owner name comes from the global user preferences, not from userId.
			printRequest.getJobOwner()
			        .setName(PublisherContextManager.getUserPreferences()
			                .getJobOwner());
			BannerSettings bs = printRequest.getJob()
			        .getJobSpecification()
			        .getBannerSettings();
			// Banner layout resources are built from languageService and the submitting user's id.
			bs.setLayoutResources(new BannerResources(languageService, userId));
			fillBannerPreferences(printRequest, printerName);

			// With an empty list, the request keeps whatever accounting settings
			// createPrintRequest gave it, and nothing is saved.
			if (accountingUpdates.size() > 0) {
				printRequest.setAccountingSettings(createAccountingData(accountingUpdates).getSettings());
				accountingService.saveFieldsValues(printerName, accountingUpdates);
			}

			// The returned monitor provides the state, page count and submission time that go into
			// the DTO.
			PrintRequestMonitor printRequestMonitor = printManager.startSubmission(printRequest);
			result = createJobInfoDTO(printRequestMonitor);
        }
        catch (PrintRequestException e) {
			log.error("Failed to request print: ", e);
        }
        catch (SubmittedJobCreationException e) {
        log.error("Failed to create job: ", e);
    }
		catch (PrintLicenseException e) {
			log.error("Failed to license print: ", e);
        }
        catch (QueueListChangedException e) {
            log.error("Failed to change queue list: ", e);
	}
        catch (IllegalStateException e) {
            log.error("Failed, illegal state: ", e);
}

		return result;
	}

	/**
	 * Falls back to the first document's name when the job name is null or empty. For example, an
	 * unnamed job whose documents are [report.pdf, cover.pdf] becomes "report.pdf". With no
	 * documents, or a null first entry, the name stays empty.
	 */
	private void finalJobNameCheck(ComposedJob cj) {
        if (!StringUtils.isEmpty(cj.getJobName())) {
	        return;
	}

        List<ComposedDocument> composedDocuments = cj.getComposedDocuments();
        if (composedDocuments.isEmpty()) {
	        return;
	}

        ComposedDocument firstDoc = composedDocuments.get(0);
	if (firstDoc == null) {
	        return;
		}

		cj.setJobName(firstDoc.getName());
	}

    /**
     * Returns null for an empty list, but submitJob only calls this when there is at least one
     * update. Each update becomes a discrete value keyed by its id.
     */
    private SettingPool createAccountingData(List<AccountingUserUpdate> accUpdates) {

		if (accUpdates.size() < 1) {
			return null;
		}

		SettingPool accSettings = new SettingPool();
		for (AccountingUserUpdate update : accUpdates) {
			accSettings.putDiscreteValue(update.getId(), update.getValue());
		}

		return accSettings;
	}

	private JobInfoDTO createJobInfoDTO(PrintRequestMonitor printRequestMonitor) {
		String state = printRequestMonitor.getRequestStatus()
		        .getState()
		        .name();
		// This is the count of printed pages reported by the monitor.
		int totalPages = printRequestMonitor.getNumberOfPrintedPages();
	String printerName = printRequestMonitor.getPrintRequest()
			        .getJob()
			        .getPrinterName();
		Date submissionDate = printRequestMonitor.getRequestStatus()
		        .getSubmittedTime();
		// A missing submission time is replaced with the current time, so the formatted date is
		// never built from null.
		submissionDate = submissionDate != null ? submissionDate : new Date();
		
		SubmitInfo submitInfo = new SubmitInfo(state, totalPages, Utils.formatDate(submissionDate), printerName);
		JobInfoDTO jobInfoDTO = new JobInfoDTO(printRequestMonitor.getPrintRequest()
			.getJob(), submitInfo);

		return jobInfoDTO;
	}

	/**
	 * Deletes a specific job from the submitted jobs cache and returns the
	 * remaining jobs of the printer.
     * 
	 * @param printerName
	 * @param jobID
     * @param userName requesting the removal.
	 * @return the remaining submitted jobs
	 */
	public List<JobInfoDTO> deleteSubmittedJob(String printerName, String jobID, String userName) {
		// userName is passed along, but removal depends only on the job id and printer.
		removeJobFromCache(UUID.fromString(jobID), userName, printerName);
		List<JobInfoDTO> submittedJobs = getLastOneHundredJobs(printerName);
		return submittedJobs;
	}

	public void cancelRequest(String jobID, String printerName) {
        PrintRequestMonitor printMonitor = submittedJobsCache
                .getJobFromCache(UUID.fromString(jobID), printerName).getPrintRequestMonitor();
		// The job must be cached for the printer; the entry is dereferenced without a check.
		printMonitor.cancelRequest();
	}

	/**
	 * No count limit is applied here: the list holds one DTO per cached entry of the printer, in
	 * the cache map's iteration order.
	 */
	public List<JobInfoDTO> getLastOneHundredJobs(String printerName) {
        List<JobInfoDTO> listOfDTOs =
                submittedJobsCache.getCache(printerName).values().stream().map(
                        (JobCacheEntry jobCacheEntry) -> jobCacheEntry.getJobInfoDTO()).collect(
                                Collectors.toList());
		return listOfDTOs;
	}

	public Resource exportSubmittedJob(JobInfoDTO jobWithNotes, String printerName, String userName)
            throws MalformedURLException, InterruptedException {

		JobCacheEntry jobFromCache = getJobFromCache(jobWithNotes.getJobID(), printerName);
        ComposedJob cj = jobFromCache.getPrintRequestMonitor().getPrintRequest()
                .getJob();
		// The notes are written onto the cached job itself only for the export. They are reset to
		// "" after the task and on an invalid name.
		cj.setJobNotes(jobWithNotes.getNotes());

		// The printer's default template is set as a temporary template on the job before it is
		// exported.
		cj.setTemporaryTemplate(contextManagerProvider.getContextManager(printerName)
		        .getTemplateManager()
		        .getDefaultTemplate());
        File exportFilePath = resolveExportFile(cj.getJobName());
		if (exportFilePath == null) {
			cj.setJobNotes("");
			throw new MalformedURLException("Invalid export file name: " + cj.getJobName());
		}

		JobExportTask jet = new JobExportTask(cj, exportFilePath, sseService);
		// The export runs as its own task, and this thread waits for it using userName. The file
		// is therefore written before the resource is returned.
		jet.start();
		jet.waitUntilTaskIsDone(userName);

		cj.setJobNotes("");

		return new UrlResource(exportFilePath.toURI());
	}

	public boolean deleteExportedSubmittedJob(String jobID, String printerName) {

		UUID id = UUID.fromString(jobID);
		JobCacheEntry jobFromCache = getJobFromCache(id, printerName);
        ComposedJob cj = jobFromCache.getPrintRequestMonitor().getPrintRequest()
                .getJob();
        File jobFile = resolveExportFile(cj.getJobName());

		boolean result = false;
		// Returns false when the name resolves outside the storage folder or no file exists.
		if (jobFile != null && jobFile.exists()) {
			result = jobFile.delete();
		}
		return result;
	}

	/**
	 * Builds STORAGE_FOLDER/jobName.ojz, canonicalizes it and the folder, and accepts it only if
	 * it lies inside the folder and is not the folder itself. For example, "a/b" gives
	 * STORAGE_FOLDER/a/b.ojz and is accepted, while "../x" resolves outside and gives null. An
	 * IOException also gives null. The non-canonical path is returned.
	 */
	private File resolveExportFile(String jobName) {
		File baseFolder = new File(Utils.STORAGE_FOLDER + File.separator);
		File exportFile = new File(Utils.STORAGE_FOLDER + File.separator + jobName + ".ojz");
		try {
			File canonicalBase = baseFolder.getCanonicalFile();
			File canonicalFile = exportFile.getCanonicalFile();
			if (canonicalFile.toPath().startsWith(canonicalBase.toPath())
			        && !canonicalFile.equals(canonicalBase)) {
				return exportFile;
			}
		}
		catch (IOException e) {
			log.error("Failed to resolve export file: ", e);
		}
		return null;
	}

	public SubmittedJobsCache getSubmittedJobsCache() {
		return submittedJobsCache;
	}

    private void fillBannerPreferences(final PrintRequest pr, String printerName) {
        BannerHelper.commitBannerDataToPrintRequest(pr, printerName);
	}
	
	/**
	 * Attaches a request list model to the printer's active print request monitors.
	 * 
     * @param printerName
	 */
	public void initSubmittedJobsMonitors(String printerName) {

        // A new model is created on every call; any model from an earlier call for this printer is
        // detached before the new one is attached.
        MonitoredRequestListModel requestListModel =
                new MonitoredRequestListModel(this.requestCollectionHandler);
        PrintManager printManager =
                contextManagerProvider.getContextManager(printerName).getPrintManager();
        PrintRequestMonitorCollection activeMonitorColection =
                printManager.getActivePrintRequestMonitors();
        // The printer's monitors outlive its sessions: the model of an earlier connect is detached
        // first, so each submission is cached, recorded and broadcast once.
        MonitoredRequestListModel previousModel = monitoredRequeststList.get(printerName);
        if (previousModel != null) {
            previousModel.detachModelFromMonitorCollection();
        }
        requestListModel.attachModelToMonitorCollection(activeMonitorColection);
        monitoredRequeststList.put(printerName, requestListModel);
    }
}
