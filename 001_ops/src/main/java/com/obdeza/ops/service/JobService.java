/*
 * Spring service that reads and edits the one job a user is composing on a given printer, builds
 * its tooltip text, exports it to and imports it from archive files, and hands submitted-job work
 * to SubmittedJobsService. Each lookup goes through ContextManagerProvider by printer name to that
 * printer's JobCompositionManager, then to the user's JobComposition and its current ComposedJob.
 * getComposedJob answers 404 when the requested job UUID is not that current job. importDocuments
 * keeps each decoder in ojzDecoderMap under the imported job's id, and resetDocumentSettingsForJob
 * later looks it up by that id, so an import has to run before a reset for the same job.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.BannerTileSettingsDTO;
import com.obdeza.ops.model.DestinationDTO;
import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.model.JobInfoDTO;
import com.obdeza.ops.model.OjzDTO;
import com.obdeza.ops.model.OjzDocInfo;
import com.obdeza.ops.model.PasswordPrintDTO;
import com.obdeza.ops.model.accounting.AccountingUserUpdateWrapper;
import com.obdeza.ops.model.accounting.AccoutingReprintWrapper;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.settings.BannerService;
import com.obdeza.ops.service.settings.DestinationService;
import com.obdeza.ops.utils.DisplayedDocumentHelper;
import com.obdeza.ops.utils.JobExportTask;
import com.obdeza.ops.utils.JobImportTask;
import com.obdeza.ops.utils.SHA2_512PasswordEncoder;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.jobfile.LoadJobContext;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.settings.PdfParameters;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.ojz.OjzDecoderContext;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;

@Service
public class JobService {

	private static final Logger log = LoggerFactory.getLogger(JobService.class);
	public static final String WRONG_JOB_SPECIFICATION_TYPE_ERROR_MSG = "Wrong JOB_SPECIFICATION_TYPE sent!";
	/**
	 * Logged when submitJob or reprintSubmittedJob gets a null result back from
	 * SubmittedJobsService.
	 */
	public static final String THE_JOB_DID_NOT_SUBMIT_SUCCESSFULLY = "the job failed at reprint";
	public static final String THE_JOB_EXPORT_FAILED = "the job export failed";
	public static final String FAILED_TO_GET_JOB = "fAILED TO GET JOB";

	private final ContextManagerProvider contextManagerProvider;
	private final SSEService sseService;
	private final DestinationService destinationService;
	private final DocumentsService documentsService;
	private final SubmittedJobsService submittedJobsService;
	private final BannerService bannerService;
	private final UndefinedResourcesService undefinedResourcesService;
	/**
	 * Translation keys for the document count line of the tooltip: DOCUMENT_KEY is used when the
	 * count is exactly 1 and DOCUMENTS_KEY for 2 or more.
	 */
	private static final String DOCUMENT_KEY = "saveload.job.document_total_number.zeroone";
	private static final String DOCUMENTS_KEY = "saveload.job.document_total_number.several";

	private static final String TOOLTIP_ERRORS = "tooltip.nrOfErrors";
	private static final String TOOLTIP_WARNINGS = "tooltip.nrOfWarnings";
	private static final String JOB_NAME_TOOLTIP_TEMPLATE_ID = "jobName.tooltip.template";

	/**
	 * Decoder contexts from imports, keyed by the resulting job's id; a ConcurrentHashMap because
	 * this one service instance is shared across requests, and a repeat import with the same job
	 * id overwrites the earlier entry.
	 */
	private final Map<UUID, OjzDecoderContext> ojzDecoderMap;

	@Autowired
	public JobService(ContextManagerProvider contextManagerProvider, SSEService sseService, DocumentsService documentsService,
					  DestinationService destinationService, SubmittedJobsService submittedJobsService, BannerService bannerService,
					  UndefinedResourcesService undefinedResourcesService) {
		this.contextManagerProvider = contextManagerProvider;
		this.sseService = sseService;
		this.destinationService = destinationService;
		this.documentsService = documentsService;
		this.submittedJobsService = submittedJobsService;
		this.bannerService = bannerService;
		this.undefinedResourcesService = undefinedResourcesService;
		this.ojzDecoderMap = new ConcurrentHashMap<>();
	}

	/**
	 * A null name leaves the job as it is; any non-null name, even an empty one, is set and marks
	 * the name as user-changed, which stops putIfAbsentJobName from later replacing it with the
	 * first document's name.
	 */
	private ComposedJob updateJobName(ComposedJob updateJob, JobInfoDTO jobInfoDTO) {
		String jobName = jobInfoDTO.getName();
		if (jobName != null) {
			updateJob.setJobName(jobName);
			updateJob.getJobInformation().setHasUserChangedJobName(true);
		}
		return updateJob;
	}

	/**
	 * Copies are applied only within 1 to the range maximum; with a maximum of 999, a request for
	 * 0 or 1000 is silently ignored and the old count stays.
	 */
	private ComposedJob updateJobCopies(ComposedJob updateJob, JobInfoDTO jobInfoDTO) {
		int jobCopies = jobInfoDTO.getJobCopies();
		if (jobCopies > 0 && jobCopies <= updateJob.getJobSpecification().getCopyCountRange().getMax()) {
			updateJob.getJobSpecification().setCopyCount(jobCopies);
		}
		return updateJob;
	}

	/**
	 * Name and copies are always applied; then at most one job-specification field is changed,
	 * chosen by jobProductionType, and the reply is rebuilt from the updated job.
	 */
	public JobInfoDTO updateJobInfo(JobInfoDTO updateJob, String printerName, String userName) {
		ComposedJob cj = getComposedJob(printerName, userName, updateJob.getJobID().toString());
		cj = updateJobName(cj, updateJob);
		cj = updateJobCopies(cj, updateJob);
		// Without a job spec or production type, only name and copies are changed.
		if(updateJob.getJobSpec()!=null && updateJob.getJobSpec().getJobProductionType()!=null) {
			switch (updateJob.getJobSpec().getJobProductionType()) {
			case COLLATE:
				cj.getJobSpecification().setCollate(updateJob.getJobSpec().isCollate());
				break;
			case PAGE_ORDER:
				cj.getJobSpecification().setReverseOrder(cj.getJobSpecification()
						.getReverseOrder().getReverseOrderFromPreferences(updateJob.getJobSpec().isPageOrder()));
				break;
			case DESTINATION:
				DestinationDTO destinationDTO = updateJob.getJobSpec().getDestination();
				destinationService.updateDestinationInfo(cj, destinationDTO, printerName);
				break;
			case BANNER:
				BannerTileSettingsDTO bannerSettingsDTO = updateJob.getJobSpec().getBannerTileSettingsDTO();
				bannerService.updateBannerSettings(cj,bannerSettingsDTO);
				break;
			case PASSWORD:
				// The password is read through the destination DTO, and only a present
				// PasswordPrintDTO changes the job; the job stores the encoder's output, not the
				// plain password.
				PasswordPrintDTO passwordPrintDTO = updateJob.getJobSpec().getDestination().getPasswordPrint();
				if (passwordPrintDTO != null) {
					cj.getJobSpecification()
							.setJobPassword(SHA2_512PasswordEncoder.encode(passwordPrintDTO.getPassword()));
				}
				break;
			// Any production type not handled above is logged and rejected with
			// UnsupportedOperationException, after name and copies were already applied.
			default:
				log.error(WRONG_JOB_SPECIFICATION_TYPE_ERROR_MSG);
				throw new UnsupportedOperationException(WRONG_JOB_SPECIFICATION_TYPE_ERROR_MSG);
			}
		}
		String toolTipJob = setJobNameTooltipTextAndStyle(cj);
		JobInfoDTO jobInfoDTO = new JobInfoDTO(cj);
		jobInfoDTO.setToolTip(toolTipJob);
		// Destination and banner DTOs are rebuilt from the job, not echoed from the request, so
		// the reply shows what the two services actually applied.
		DestinationDTO destinationDTO = destinationService.createDestinationDTO(cj, printerName);
		jobInfoDTO.getJobSpec().setDestination(destinationDTO);
		BannerTileSettingsDTO bannerTileSettingsDTO  = bannerService.createBannerSettingsDTO(cj);
		jobInfoDTO.getJobSpec().setBannerTileSettingsDTO(bannerTileSettingsDTO);
		return jobInfoDTO;
	}

	/**
	 * Unlike getCurrentJob, this checks the job UUID but neither fills in an empty name nor sets a
	 * tooltip.
	 */
	public JobInfoDTO getJob(String printerName, String userName, String jobUuid) {
		ComposedJob cj = getComposedJob(printerName, userName, jobUuid);
		JobInfoDTO jobInfo = new JobInfoDTO(cj);
		DestinationDTO destinationDTO = destinationService.createDestinationDTO(cj, printerName);
		jobInfo.getJobSpec().setDestination(destinationDTO);
		BannerTileSettingsDTO bannerSettingsDTO = bannerService.createBannerSettingsDTO(cj);
		jobInfo.getJobSpec().setBannerTileSettingsDTO(bannerSettingsDTO);
		return jobInfo;
	}

	public DocumentsService.DocumentInterpretationListener getDocListener(String userName) {
		return documentsService.getDocListener(userName);
	}

	public JobManagerListener getJobListener(String userName) {
		return documentsService.getJobListener(userName);
	}

	/**
	 * Takes the user's current job without any UUID check and fills in an empty name first, so
	 * both the DTO and the tooltip show it.
	 */
	public JobInfoDTO getCurrentJob(String printerName, String userName) {
		JobComposition jobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager()
				.getJobComposition(userName);
		ComposedJob cj = jobComposition.getJob();
		this.putIfAbsentJobName(cj);
		JobInfoDTO jobInfoDTO = new JobInfoDTO(cj);
		String jobToolTip = setJobNameTooltipTextAndStyle(cj);
		jobInfoDTO.setToolTip(jobToolTip);
		DestinationDTO destinationDTO = destinationService.createDestinationDTO(cj, printerName);
		jobInfoDTO.getJobSpec().setDestination(destinationDTO);
		BannerTileSettingsDTO bannerSettingsDTO = bannerService.createBannerSettingsDTO(cj);
		jobInfoDTO.getJobSpec().setBannerTileSettingsDTO(bannerSettingsDTO);
		return jobInfoDTO;
	}

	/**
	 * Only an empty name that the user has not changed is filled, taking the name of the first
	 * composed document; an empty document list or a null first entry leaves it empty.
	 */
	private void putIfAbsentJobName(ComposedJob cj) {
		boolean emptyJobName = !StringUtils.hasText(cj.getJobName());
		boolean hasUserChangedJobName = cj.getJobInformation().getHasUserChangedJobName();
		if (emptyJobName && !hasUserChangedJobName) {
			List<ComposedDocument> composedDocuments = cj.getComposedDocuments();
			if (!composedDocuments.isEmpty()) {
				ComposedDocument firstDoc = composedDocuments.get(0);
				if (firstDoc != null) {
					cj.setJobName(firstDoc.getName());
				}
			}
		}

	}

	/**
	 * Each user has one current job per printer, and the UUID is matched by its string form; since
	 * UUID.toString gives lowercase hex, an uppercase UUID string for the right job still gets
	 * NOT_FOUND.
	 */
	private ComposedJob getComposedJob(String printerName, String userName, String jobUuid) {
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		JobCompositionManager jobCompositionManager = contextManager.getJobCompositionManager();
		JobComposition jobComposition = jobCompositionManager.getJobComposition(userName);
		ComposedJob cj = jobComposition.getJob();
		if (jobUuid.equals(cj.getId().toString())) {
			return cj;
		}
		throw new ResponseStatusException(HttpStatus.NOT_FOUND,
				" Job: " + jobUuid + " doesn't exists on printer " + printerName);
	}

	/**
	 * Errors and warnings are counted over every document, while templateName is overwritten on
	 * each pass, so the last document's template is shown; the document count comes from
	 * getDocNumber, not from the list size.
	 */
	private String setJobNameTooltipTextAndStyle(ComposedJob composedJob) {
		int nrOfWarnings = 0;
		int nrOfErrors = 0;
		int noOfDocumentsToDisplay = composedJob.getDocNumber();
		String templateName = "";
		List<ComposedDocument> composedDocumentList = composedJob.getComposedDocuments();
		for (ComposedDocument cd : composedDocumentList) {
			if (DisplayedDocumentHelper.checkDocumentError(cd)) {
				nrOfErrors++;
			}
			if (DisplayedDocumentHelper.checkDocumentWarning(cd)) {
				nrOfWarnings++;
			}
			templateName = getTemplateName(cd);
		}
		return getTooltipText(composedJob.getJobName(), nrOfWarnings, nrOfErrors, noOfDocumentsToDisplay, templateName);
	}

	/**
	 * A name holding the default marker has the marker's length cut from its start and the rest
	 * appended to the translated factory-default name; for example, the marker followed by " A4"
	 * becomes that translated name plus " A4".
	 */
	private String getTemplateName(ComposedDocument cd) {
		if (cd.getTemplateName() != null) {
			if (cd.getTemplateName().contains("@DEFAULT_NAME_KEY@")) {
				String templateSuffix = cd.getTemplateName().substring("@DEFAULT_NAME_KEY@".length());
				return TranslationUtilities.getString("templateManagement.value.factoryDefaultTemplateName")
						+ templateSuffix;
			} else {
				return cd.getTemplateName();
			}
		} else {
			return "";
		}
	}

	/**
	 * Builds newline-separated lines: job name, the count when at least 1, errors and warnings
	 * only when above 0, and always a template line; a job named Invoice with 3 documents, 1 error
	 * and no warnings gives four lines.
	 */
	private String getTooltipText(String composedJobName, int nrOfWarnings, int nrOfErrors, int noOfDocumentsToDisplay,
			String templateName) {

		String tooltipText = "";
		tooltipText += composedJobName;
		if (noOfDocumentsToDisplay >= 1) {
			tooltipText += "\n" + noOfDocumentsToDisplay + " "
					+ (noOfDocumentsToDisplay == 1 ? TranslationUtilities.getString(DOCUMENT_KEY)
							: TranslationUtilities.getString(DOCUMENTS_KEY));
		}
		if (nrOfErrors > 0) {
			tooltipText += "\n" + TranslationUtilities.getString(TOOLTIP_ERRORS) + " " + nrOfErrors;
		}
		if (nrOfWarnings > 0) {
			tooltipText += "\n" + TranslationUtilities.getString(TOOLTIP_WARNINGS) + " " + nrOfWarnings;
		}
		// The template name is passed as the parameter of the translated pattern, so the final
		// wording comes from the translation resource.
		templateName = TranslationUtilities.getString(JOB_NAME_TOOLTIP_TEMPLATE_ID, new String[]{templateName});
		tooltipText += "\n" + templateName;
		return tooltipText;
	}

	/**
	 * A null result from submitJobForPrint counts as failure; the user's composition is cleared
	 * only after a successful submit, and null goes back to the caller.
	 */
	public JobInfoDTO submitJob(String userName, String printerName, AccountingUserUpdateWrapper accountingUpdates) {
		JobInfoDTO submitOK = submittedJobsService.submitJobForPrint(userName, printerName, accountingUpdates);
		if (submitOK != null) {
			this.clearAfterJobSubmission(userName, printerName);
		} else {
			log.error(THE_JOB_DID_NOT_SUBMIT_SUCCESSFULLY);
		}
		return submitOK;
	}

	/**
	 * The last hundred jobs are returned whether or not the reprint worked, so the caller sees
	 * failure only through the log.
	 */
	public List<JobInfoDTO> reprintSubmittedJob(String userName, String printerName, String jobID, AccoutingReprintWrapper accWraper) {
		JobInfoDTO submitOK = submittedJobsService.reprintSubmittedJob(userName, printerName, jobID, accWraper);
		if (submitOK != null) {
			this.clearAfterJobSubmission(userName, printerName);
		} else {
			log.error(THE_JOB_DID_NOT_SUBMIT_SUCCESSFULLY);
		}
		List<JobInfoDTO> jobs = submittedJobsService.getLastOneHundredJobs(printerName);
		return jobs;
	}

	public List<JobInfoDTO> deleteSubmittedJob(String printerName, String jobID, String userName) {
		// The job's document list is read from the cached submitted job and those documents are
		// deleted before the job record itself is removed.
		documentsService.deleteAllDocuments(submittedJobsService.getJobFromCache(UUID.fromString(jobID), printerName).getJobInfoDTO().getDocs(), printerName, userName);
		List<JobInfoDTO> remainingJobs = submittedJobsService.deleteSubmittedJob(printerName, jobID, userName);
		return remainingJobs;
	}

	public void cancelRequest(String jobID, String printerName) {
		submittedJobsService.cancelRequest(jobID, printerName);
	}

	public List<JobInfoDTO> getSubmittedJobs(String printerName) {
		List<JobInfoDTO> submitOK = submittedJobsService.getLastOneHundredJobs(printerName);
		if (submitOK == null) {
			log.error(FAILED_TO_GET_JOB);
		}
		return submitOK;
	}

	/**
	 * Attaches a JobNameListener to the queue of the job that is current after submission, then
	 * unregisters the printed documents and clears the undefined-resource model for this user and
	 * printer.
	 */
	private void clearAfterJobSubmission(String userName, String printerName) {
		JobComposition jobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager()
				.getJobComposition(userName);
		JobNameListener nameListener = new JobNameListener(jobComposition.getJob(), sseService, userName, printerName);
		jobComposition.getJob().getCompositionQueue().addQueueListener(nameListener);
		documentsService.unregisterDocumentsAfterPrint(userName,printerName , false);
		undefinedResourcesService.clearModel(userName, printerName);
	}

	/**
	 * Sets the given notes and the printer's default template as temporary template on the live
	 * job, runs the export task and blocks until it ends, then returns a URL resource for the file
	 * in the storage folder.
	 */
	public Resource exportJob(JobInfoDTO jobWithNotes, String printerName, String userName)
			throws MalformedURLException, InterruptedException {
		ComposedJob cj = getComposedJob(printerName, userName, jobWithNotes.getJobID().toString());
		cj.setJobNotes(jobWithNotes.getNotes());
		cj.setTemporaryTemplate(contextManagerProvider.getContextManager(printerName).getTemplateManager().getDefaultTemplate());
		File exportFilePath = resolveExportFile(cj.getJobName());
		// passing export path to JobExportTask
		JobExportTask jet = new JobExportTask(cj, exportFilePath, sseService);
		jet.start();
		jet.waitUntilTaskIsDone(userName);
		// Notes are reset so they do not stay on the live job; if waiting throws
		// InterruptedException this reset is skipped and the exception goes to the caller.
		cj.setJobNotes("");
		// returning export file path
		return new UrlResource(exportFilePath.toURI());
	}

	/**
	 * Finds the file through the same job-name path as exportJob, so renaming the job after export
	 * points at another file; false when the file is absent or the delete fails.
	 */
	public boolean deleteExportedJob(String jobID, String printerName, String userName) {
		ComposedJob cj = getComposedJob(printerName, userName, jobID);
		File jobFile = resolveExportFile(cj.getJobName());
		boolean result = false;
		if (jobFile.exists()) {
			result = jobFile.delete();
		}
		return result;
	}

	/**
	 * The job name becomes a file name with the .ojz extension; its canonical path must lie
	 * strictly inside the storage folder, so a name like "../x" or one that resolves to the folder
	 * itself gives 400, as does an IOException during resolution.
	 */
	private File resolveExportFile(String jobName) {
		File exportFile = new File(Utils.STORAGE_FOLDER + File.separator + jobName + ".ojz");
		try {
			File baseDir = new File(Utils.STORAGE_FOLDER + File.separator).getCanonicalFile();
			File target = exportFile.getCanonicalFile();
			if (target.equals(baseDir) || !target.toPath().startsWith(baseDir.toPath())) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid job name: " + jobName);
			}
		} catch (IOException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid job name: " + jobName, e);
		}
		return exportFile;
	}

	public Resource exportSubmittedJobs(JobInfoDTO jobWithNotes, String printerName, String userName)
			throws MalformedURLException, InterruptedException {
		// A null resource from the submitted-jobs service is logged and returned unchanged.
		Resource submitOK = submittedJobsService.exportSubmittedJob(jobWithNotes, printerName, userName);
		if (submitOK == null) {
			log.error(THE_JOB_EXPORT_FAILED);
		}
		return submitOK;

	}

	public boolean deleteExportedSubmittedJob(String jobID, String printerName) {
		return submittedJobsService.deleteExportedSubmittedJob(jobID, printerName);
	}

	public JobInfoDTO duplicatePrint(String jobID, String printerName, String userName,
			boolean hasUndefinedResource) {
		return submittedJobsService.duplicatePrint(jobID, printerName, userName, hasUndefinedResource);
	}

	/**
	 * Stores the upload, runs a JobImportTask on the selected print profile and waits for it, then
	 * wires the imported documents to this user's listeners and returns a display document for the
	 * first one with its OjzDTO attached.
	 */
	public DisplayDocument importDocuments(String userName, MultipartFile multipartFile, String fileUUID, String printerName) {
		File file = Utils.getFile(multipartFile, fileUUID);
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		PrintProfile printProfile = contextManager.getProfileManager().getSelectedPrintProfile();
		LoadJobContext loadJobContext = new LoadJobContext(userName, UUID.fromString(fileUUID), contextManager.getPublisherContext(), printProfile, file);
		log.debug("creating jobImportTask");
		JobImportTask jobImportTask = new JobImportTask(file, loadJobContext, sseService, documentsService);
		jobImportTask.start();
		try {
			jobImportTask.sendProgress(userName, 0L);
			jobImportTask.waitUntilTaskIsDone(userName);
		} catch (InterruptedException e) {
			log.error("Error in job import", e);
		}
		log.debug("file imported, starting doc listener adding");
		ComposedJob resultingJob = jobImportTask.getComposedJob();
		boolean fileOjz = Utils.isFileOjz(file.getName());
		// For .ojz files a done event is sent and the whole job is checked for undefined
		// resources.
		if(fileOjz) {
			jobImportTask.sendDoneOjz(userName, printerName);
			undefinedResourcesService.checkJobForUndefinedResources(userName, printerName, resultingJob);
		}
		List<ComposedDocument> composedDocuments = resultingJob.getComposedDocuments();
		Map<UUID, String> documentNameMap = jobImportTask.getDecoder().getDocumentNameMap();
		List<OjzDocInfo> docInfoList = new ArrayList<>(composedDocuments.size());
		// Only documents that the decoder's name map shows as coming from the imported archive get
		// the printer name, the document listener and an entry in docInfoList; zip imports also
		// have each such document checked against its template.
		for (ComposedDocument cd : composedDocuments) {
			UUID documentUUID = cd.getDocumentUUID();
			UUID parentFileUUID = getParentFileUUID(cd.getParentFileUUID());
			if (Utils.isDocumentFromArchivedFile(documentNameMap, parentFileUUID, documentUUID)) {
				if(Utils.isFileZip(file.getName())) {
					undefinedResourcesService.checkForUndefinedResourceOnTemplate(userName, printerName, cd);
				}
				cd.setPrinterName(printerName);
				docInfoList.add(new OjzDocInfo(documentUUID.toString(), cd.getName()));
				PropertyChangeListener docListener = documentsService.getDocListener(userName);
				cd.addPropertyChangeListener(docListener);
			}
		}
		undefinedResourcesService.clearModel(userName, printerName);
		// The display document is taken from the first composed document, filtered or not; an
		// import giving no documents throws IndexOutOfBoundsException here.
		ComposedDocument document = composedDocuments.get(0);
		log.debug("document:" + document);
		DisplayDocument displayDoc = documentsService.createFakeDisplayDoc(printerName, document);
		log.debug("document for display:" + displayDoc);
		OjzDecoderContext decoder = jobImportTask.getDecoder();
		// The job id used as the key is also sent to the caller in OjzDTO, which lets the caller
		// pass it back to resetDocumentSettingsForJob.
		this.ojzDecoderMap.put(resultingJob.getId(), decoder);
		OjzDTO ojzDTO = new OjzDTO(docInfoList, resultingJob.getJobNotes(), resultingJob.getId().toString(),
				!decoder.originalSettingsDiscarded(), fileOjz);
		displayDoc.setOjz(ojzDTO);
		return displayDoc;
	}

	/**
	 * Null or blank input gives null; any other text must be a valid UUID or UUID.fromString
	 * throws IllegalArgumentException.
	 */
	private UUID getParentFileUUID(String parentFileIdString) {
		UUID parentFileUUID = null;
		if (StringUtils.hasText(parentFileIdString)) {
			parentFileUUID = UUID.fromString(parentFileIdString);
		}
		return parentFileUUID;
	}

	private void handlePdlInterpretation(File file, JobImportTask jobImportTask, String userName)
			throws InterruptedException {
		if (Utils.isFileZip(file.getName())) {
			jobImportTask.sendProgress(userName, 10L);
			Thread.sleep(5000L);
		}
	}

	/**
	 * Restores each archive document still in Assigned status to its state right after loading:
	 * Interpreted status, the printer's current template name and print profile, and a copy count
	 * of 1 when it was above 1.
	 */
	private void resetOjzToLoadDefaults(OjzDecoderContext decoder, String userName) {
		ComposedJob ojzJob = decoder.getJob();
		CompositionQueue queue = ojzJob.getCompositionQueue();
		for (ComposedDocument doc : queue.documentList()) {
			// ojz document must be set like they are on load
			UUID documentUUID = doc.getDocumentUUID();
			UUID parentFileUUID = getParentFileUUID(doc.getParentFileUUID());
			if (Utils.isDocumentFromArchivedFile(decoder.getDocumentNameMap(), parentFileUUID, documentUUID)
					&& doc.getDocumentStatus() == ComposedDocument.DocumentStatus.Assigned) {
				doc.setStatus(ComposedDocument.DocumentStatus.Interpreted);
				// The current template is fetched again for every document from the printer named
				// on the decoded job.
				Template currentTemplate = contextManagerProvider
						.getContextManager(ojzJob.getPrinterName())
						.getTemplateManager().getCurrentTemplate();
				doc.setDocumentTemplateName(currentTemplate.getName());
				doc.getPrintIntent().setPrintProfile(currentTemplate.getPrintProfile());
				if (doc.getPrintSpecification() != null && doc.getPrintSpecification().getCopyCount() > 1) {
					doc.getPrintSpecification().setCopyCount(1);
				}

				int pdfPrintArea = currentTemplate.getPrintProfile().getEmulationsProfile()
						.getPDFParameterProfile().getDefaultPrintArea();
				// The default print area is stored as an int, so it is compared with the CropBox
				// ordinal; only documents not yet cropped are cropped, through this user's
				// composition.
				if (pdfPrintArea == PdfParameters.PageSize.CropBox.ordinal() && !doc.isCroppedDocument()) {
					String activePrinterName = ojzJob.getPrinterName();
					JobCompositionManager compositionManager = contextManagerProvider
							.getContextManager(activePrinterName).getJobCompositionManager();
					compositionManager.getJobComposition(userName).cropDocument(doc);
				}
			}
		}
	}

	public void resetDocumentSettingsForJob(String jobUUID, String printerName, String userName) {
		// A job ID with no stored decoder gives null here, which fails on the first dereference in
		// resetOjzToLoadDefaults.
		OjzDecoderContext ojzDecoderContext = ojzDecoderMap.get(UUID.fromString(jobUUID));
		resetOjzToLoadDefaults(ojzDecoderContext, userName);
	}

}
