/*
 * Manages the documents a user queues for a printer. Uploads are written to a per-uuid folder
 * under the storage folder, built into composed documents from the printer's current template and
 * added to the user's job composition. The add-doc tracker lets a delete-all that runs while an
 * upload is in flight cancel that upload, both after the copy and inside composition. One
 * property-change listener per user turns document status changes into server-sent events that
 * carry display models. Delete, reorder, sort and move operations work on the composition queue of
 * the user's current job, and docIdToPrinterMap records which printer each document id belongs to
 * for uploads, removals, moves and the listener.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.model.TemplateDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.settings.SettingsService;
import com.obdeza.ops.utils.DisplayedDocumentHelper;
import com.obdeza.ops.utils.DocumentNotAddedToJobException;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.PdfFileHandler;
import com.syveno.publisher.client.data.composition.SpecifiedQueueAssignation;
import com.syveno.publisher.client.data.server.UserSplitRules;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.TemplateManager;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;
import com.syveno.publisher.client.logic.api.print.PrintRequestException;
import com.syveno.publisher.client.logic.composition.JobComposer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class DocumentsService {

    private static final Logger log = LoggerFactory.getLogger(DocumentsService.class);
    private final SSEService sseService;

    private final ContextManagerProvider contextManagerProvider;

    private final ThumbnailService thumbnailService;
    private final SettingsService settingsService;

    /**
     * Removed documents are handed to this manager; the in-code comments describe it as handing
     * documents over for deletion, and the delete-all path does so only when asked to delete from
     * disk.
     */
    private final DeletedDocsManager deletedDocsManager;
    private final HotFolderService hotFolderService;
    private final UndefinedResourcesService undefinedResourcesService;

    /**
     * Tracks in-flight uploads per user and printer. A delete-all sets a mark between
     * markForDeletion and markEndDeletion, and uploads that check isFileToBeDeleted during that
     * window drop their file instead of queueing it.
     */
    private final AddDocTracker addDocTracker;
    /**
     * Holds one monitor object per "user_printer" key, created lazily by getLockObj, so adds to
     * the same user's job on the same printer run one at a time.
     */
    private ConcurrentMap<String, Object> lockMap = new ConcurrentHashMap<>();

    /**
     * Static, so every instance shares it; the constructor may replace it with a configured path.
     */
    private static String DOCUMENTS_STORAGE_FOLDER = Utils.STORAGE_FOLDER;
    /**
     * Maps a document uuid (or a split part's parent uuid) to its printer name. The first upload
     * for a uuid fixes the printer, removeDoc clears the entries, moves rewrite them to the target
     * printer, and the listener reads the map when a document carries no printer name.
     */
    private ConcurrentMap<String, String> docIdToPrinterMap = new ConcurrentHashMap<>();

    /**
     * Holds one JobManagerListener per user, created on the first getJobListener call and reused
     * after that.
     */
    private Map<String, JobManagerListener> jobManagerListenerMap = new ConcurrentHashMap<>();

    /**
     * Holds one DocumentInterpretationListener per user, shared by every document added for that
     * user.
     */
    private ConcurrentMap<String, DocumentInterpretationListener> userDocListenerMap = new ConcurrentHashMap<>();

    /**
     * The configured folder replaces the default only when it is non-empty and Utils.isValidPath
     * accepts it; otherwise Utils.STORAGE_FOLDER stays in use.
     */
    @Autowired
    public DocumentsService(SSEService sseService,
                            ContextManagerProvider contextManagerProvider,
                            ThumbnailService thumbnailService,
                            SettingsService settingsService,
                            DeletedDocsManager deletedDocsManager,
                            HotFolderService hotFolderService,
                            AddDocTracker addDocTracker,
                            @Value("${ops.path.documentStorage:}") String customDocumentsStorageFolder,
                            UndefinedResourcesService undefinedResourcesService
    ) {
        this.sseService = sseService;
        this.contextManagerProvider = contextManagerProvider;
        this.thumbnailService = thumbnailService;
        this.settingsService = settingsService;
        this.deletedDocsManager = deletedDocsManager;
        this.hotFolderService = hotFolderService;
        this.addDocTracker = addDocTracker;
        this.undefinedResourcesService = undefinedResourcesService;

        log.info("customDocumentsStorageFolder: " + customDocumentsStorageFolder);

        if (customDocumentsStorageFolder != null && !customDocumentsStorageFolder.isEmpty()) {
            if (Utils.isValidPath(customDocumentsStorageFolder)) {
                DOCUMENTS_STORAGE_FOLDER = customDocumentsStorageFolder;
            }
        }

        // Publishes whichever folder was chosen, so code that reads this system property sees the
        // same storage path as this service.
        System.setProperty("ops.documentsStorageFolder", DOCUMENTS_STORAGE_FOLDER);
    }

    /**
     * Saves the uploaded file in the storage folder under the given uuid, adds it to the user's job composition
     * and returns its display model.
     */
    public DisplayDocument uploadFile(String userName, String printerName, MultipartFile file, String fileUUID) {
        log.debug("upload file start --- " + file.getOriginalFilename());
        // The parse result is discarded; the call serves only to validate the id. A malformed uuid
        // throws IllegalArgumentException before anything is registered or written.
        UUID.fromString(fileUUID);
        // A uuid that is already mapped keeps its printer. For example, a uuid first uploaded for
        // printer A and later sent with printer B is still stored, tracked and queued for A.
        String crtPrinterName = docIdToPrinterMap.get(fileUUID);
        if (crtPrinterName == null) {
            crtPrinterName = printerName;
            docIdToPrinterMap.put(fileUUID, printerName);
        }

        //register in the add doc tracker if the client wants to remove the documents while adding
        addDocTracker.registerFileId(userName, crtPrinterName, fileUUID);

        // 1. save file to disk
        String fileFolder = DOCUMENTS_STORAGE_FOLDER + File.separator + fileUUID;
        // cleanPath normalises the client-supplied name, and the check below rejects any name that
        // still resolves outside storage/<uuid>. For example, "../x.pdf" leaves the uuid folder
        // and is refused.
        String filePath = fileFolder + File.separator
                + StringUtils.cleanPath(file.getOriginalFilename());
        Path uploadPath = Paths.get(filePath);
        // The tracker registration is undone before throwing, so the rejected upload does not stay
        // listed as in flight.
        if (!uploadPath.toAbsolutePath().normalize().startsWith(Paths.get(fileFolder).toAbsolutePath().normalize())) {
            addDocTracker.unregisterFileId(userName, crtPrinterName, fileUUID);
            throw new IllegalArgumentException("Invalid file name: " + file.getOriginalFilename());
        }
        try {
            // A failed copy also unregisters the id, then surfaces as an unchecked
            // RuntimeException wrapping the IOException.
            Utils.copyStreamToPath(file.getInputStream(), uploadPath);
        } catch (IOException e) {
            log.error("uploadFile error: " + e.toString());
            addDocTracker.unregisterFileId(userName, crtPrinterName, fileUUID);
            throw new RuntimeException(e);
        }

        // This check runs after the copy, so a delete-all that began while the bytes were being
        // written still wins. The whole storage/<uuid> folder is removed and null is returned
        // instead of queueing the file.
        if (addDocTracker.isFileToBeDeleted(userName, crtPrinterName, fileUUID)) {
            //file should not be added into composition queue
            log.debug("uploadFile - skip this file as pending removeAllDocs " + file.getOriginalFilename());
            String deletePath = DOCUMENTS_STORAGE_FOLDER + File.separator + fileUUID;
            Utils.deleteDir(new File(deletePath));
            addDocTracker.unregisterFileId(userName, crtPrinterName, fileUUID);
            return null;
        }

        log.debug("upload file done / add doc  started --- " + file.getOriginalFilename());
        // A null result means the file was cancelled during composition, where the tracker entry
        // was already cleared, so only the printer mapping is dropped here.
        ComposedDocument composedDoc = addFile(userName, crtPrinterName, filePath, fileUUID);
        if (composedDoc == null) {
            docIdToPrinterMap.remove(fileUUID);
            return null;
        }
        composedDoc.setPrinterName(crtPrinterName);

        // The response carries only the lightweight model. Media, copies, flags and template
        // appear once the document is assigned and the listener broadcasts a full model.
        DisplayDocument displayDoc = createFakeDisplayDoc(crtPrinterName, composedDoc);
        log.debug("upload file done / add doc done --- " + file.getOriginalFilename() + " result: " + displayDoc);

        // Unregistered only after the document is in the job, so a delete-all up to this point can
        // still see the upload as in flight.
        addDocTracker.unregisterFileId(userName, crtPrinterName, fileUUID);
        return displayDoc;
    }

    /**
     * Builds a display model from name, canonical path, uuid, parent uuid and split parts only.
     * Media and template are null, copies and page count are -1, every flag is false and the
     * tooltip is empty.
     */
    public DisplayDocument createFakeDisplayDoc(String printerName, ComposedDocument document) {
        return new DisplayDocument(
                document.getName(),
                document.getDocumentSource().getCanonicalPath(),
                null,//mediaSize,
                -1,//copyCount,
                document.getDocumentUUID().toString(),
                printerName,
                document.getParentFileUUID(),
                document.getSplittedParts(),
                false,
                false,
                "",
                false,
                false,
                false,
                null,
                null,
                -1
        );
    }

    /**
     * Wraps the path in a DocumentSource and delegates to addDocumentToJobComposition, whose
     * exceptions propagate. Returns null when a pending delete-all cancelled the add. The debug
     * block only logs the names of the documents now in the user's job.
     */
    public ComposedDocument addFile(String userName, String printerName, String path, String fileUUID) {

        File file = new File(path);
        DocumentSource source = new DocumentSource(file);

        ComposedDocument document = null;
        log.debug("--- adFile:  " + printerName + " " + path + " " + userName);
        document = addDocumentToJobComposition(source, printerName, userName, fileUUID);

        if (log.isDebugEnabled()) {
            log.debug("Documents in job composition " + userName);
            ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
            List<ComposedDocument> composedDocuments = cj.getComposedDocuments();
            for (ComposedDocument cd : composedDocuments) {
                log.info(cd.getName());
            }
        }

        return document;

    }

    private void setJobName(ComposedJob cj, List<ComposedDocument> composedDocuments) {
        if ("".equals(cj.getJobName())) {
            cj.setJobName(composedDocuments.get(0).getName());
            cj.getJobInformation().setHasUserChangedJobName(false);
        }
    }

    /**
     * Builds the document against the printer's default split queue and current template, tags it
     * with the user and uuid, and attaches the user's listener. It then adds the document to the
     * job under the per-user-and-printer lock. Returns null if a delete-all is pending, and throws
     * DocumentNotAddedToJobException if the job refuses the document.
     */
    public ComposedDocument addDocumentToJobComposition(DocumentSource source, String printerName, String userName, String fileUUID) {
        log.info("addDocumentToJobComposition " + source.getName());
        // 1. Create a composed document from the source
        JobCompositionManager jobCompositionManager = contextManagerProvider.getContextManager(printerName).getJobCompositionManager();

        JobComposition jc = jobCompositionManager.getJobComposition(userName);

        UserSplitRules splitRules = contextManagerProvider.getContextManager(printerName).getUserSplitRules();

        String queueName = splitRules.getDefaultQueue().getName();

        // Colour preference is decided by JobComposer from the default queue name and the printer,
        // and it travels with the queue assignation.
        boolean colorPrintingPreferred = JobComposer.isColorPrintingPreferred(queueName, printerName);

        SpecifiedQueueAssignation assignationQueue = new SpecifiedQueueAssignation(queueName, colorPrintingPreferred, printerName);

        Template template = contextManagerProvider.getContextManager(printerName).getTemplateManager().getCurrentTemplate();
        // The document receives a clone of the template's print profile rather than the template's
        // own instance.
        PrintProfile printProfile = template.getPrintProfile().clone();
        // build
        ComposedDocument document = JobComposer.createDocument(source, assignationQueue, printProfile, template.getName());

        // 2. attach the job's unique identifier
        document.setJobCompositionUID(userName);
        // The user name doubles as the composition id, and the upload uuid becomes the document
        // uuid, so later lookups by id match the client's file id.
        document.setDocumentUUID(UUID.fromString(fileUUID));

        // 3. listen to the document's status changes
        document.addPropertyChangeListener(getDocListener(userName));

        document.setPrinterName(printerName);

        /*
            Notify about undefined elements
         */

        undefinedResourcesService.checkForUndefinedResourceOnTemplate(userName, printerName, document, template);

        // This is the second cancellation point, for a delete-all that began after the upload
        // check. The built document is handed to the deleted-docs manager without ever being
        // registered in the queue.
        if (addDocTracker.isFileToBeDeleted(userName, printerName, fileUUID)) {
            //file should not be added into composition queue
            log.debug("addDocumentToJobComposition - skip this file as pending removeAllDocs " + source.getName());
            deletedDocsManager.addDoc(document);
            addDocTracker.unregisterFileId(userName, printerName, fileUUID);
            return null;
        }

        undefinedResourcesService.clearModel(userName, printerName);

        // The document is registered before the lock is taken; if adding it to the job fails
        // below, it is unregistered again.
        jc.getJob().getCompositionQueue().registerDoc(document);

        // The lock is keyed by user and printer, so concurrent adds for the same job serialise,
        // while other users or printers proceed in parallel.
        synchronized (getLockObj(userName, printerName)) {
            // 4. add the document to the current job within the composition
            if (jc.getJob() == null) jc.newJob();
            try {
                JobComposer.addComposedDocumentToJob(document, jc.getJob(), assignationQueue);
            } catch (PrintRequestException e) {
                log.warn("Cannot add documents to current job, PrintRequestException: " + e.getReason());

                // remove the document from the registered list
                jc.getJob().getCompositionQueue().unregisterDoc(document);
                // hand the document over for deletion
                deletedDocsManager.addDoc(document);
                String message = e.getMessage();
                // Only this exact message gets the limit appended, becoming "Too many documents in
                // job. Max documents:1000"; other messages pass through unchanged.
                if (message.equals("Too many documents in job")) {
                    message = message + ". Max documents:1000";
                }
                throw new DocumentNotAddedToJobException(message, e);
            }
        }

        return document;
    }

    /**
     * The loop is bounded by the job's composed-document count, but each document is read from the
     * composition queue by index, so the list follows queue order. An empty job yields an empty
     * list.
     */
    public List<DisplayDocument> getDisplayDocuments(String userName, String printerName) {
        log.debug("getDisplayDocuments -->");
        List<DisplayDocument> displayedDocumentList = new ArrayList<>();
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        for (int index = 0; index < cj.getComposedDocuments().size(); index++) {
            ComposedDocument document = cj.getCompositionQueue().getDocument(index);
            displayedDocumentList.add(createDisplayDoc(printerName, document));
        }
        log.debug("getDisplayDocuments <-- " + displayedDocumentList.size());
        return displayedDocumentList;
    }

    /**
     * Performs a linear search over the queue comparing uuid strings, and returns null when no
     * document has the given id.
     */
    public DisplayDocument getDisplayDocument(String userName, String printerName, String id) {
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        for (int index = 0; index < cj.getComposedDocuments().size(); index++) {
            ComposedDocument document = cj.getCompositionQueue().getDocument(index);
            if (id.equals(document.getDocumentUUID().toString())) {
                return createDisplayDoc(printerName, document);
            }
        }
        return null;
    }

    /**
     * A null printer name falls back to the one stored on the document. Copies and media are
     * filled only when the document is not in error and has a print specification; otherwise
     * copies stay -1 and media null. Page count is read only for PDFs and is -1 otherwise.
     */
    private DisplayDocument createDisplayDoc(String printerName, ComposedDocument document) {
        if (printerName == null) {
            printerName = document.getPrinterName();
        }
        boolean warning = DisplayedDocumentHelper.checkDocumentWarning(document);
        boolean error = DisplayedDocumentHelper.checkDocumentError(document);
        boolean pdfFile = PdfFileHandler.isPdf(document);
        boolean cropped = document.isCroppedDocument();
        boolean hasCropBox = document.getInitialCropBox() != null;
        String toolTipMessage = DisplayedDocumentHelper.getTooltipText(document);
        int pageCount = pdfFile ? PdfFileHandler.getNumberOfPages(document) : -1;

        String media = null;

        int copies = -1;
        if (error) {
            log.info("the document is in error: " + document.getName());
        } else if (document.getPrintSpecification() != null) {
            copies = document.getPrintSpecification().getCopyCount();
            media = settingsService.getMediaSize(document);
        }

        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        // The template is looked up by the document's template name. When no user template
        // matches, templateId is null and isDefault is false, but the DTO still carries the name
        // and the lite profile.
        Template userTemplate = templateManager.getUserTemplate(document.getTemplateName());
        String templateId = (userTemplate != null) ? userTemplate.getUID().toString() : null;
        String path = document.getDocumentSource().getCanonicalPath();
        boolean isDefault = userTemplate != null && userTemplate.isDefault();

        PrintProfileLite printProfileLite = settingsService.convertPrintProfileToLite(printerName, document);
        TemplateDTO templateDTO = new TemplateDTO(document.getTemplateName(), printProfileLite, templateId, isDefault);

        DisplayDocument displayDoc = new DisplayDocument(
                document.getName(),
                path,
                media,
                copies,
                document.getDocumentUUID().toString(),
                printerName,
                document.getParentFileUUID(),
                document.getSplittedParts(),
                warning,
                error,
                toolTipMessage,
                pdfFile,
                cropped,
                hasCropBox,
                templateDTO,
                null,
                pageCount
        );
        return displayDoc;
    }


    public DisplayDocument convertToDisplayDoc(String printerName, ComposedDocument document) {
        return createDisplayDoc(printerName, document);
    }

    /**
     * Routes a single id through the selected-documents path. If that id is the only document
     * queued, it takes the delete-all route with the tracker mark.
     */
    public void deleteDocument(String userName, String printerName, String docId) {
        List<String> docIdList = new ArrayList<>();
        docIdList.add(docId);
        deleteSelectedDocuments(userName, printerName, docIdList);
    }

    /**
     * Flattens the documents of every cached job for the printer and hands each to the
     * deleted-docs manager before stripping its listeners and mappings. No composition queue is
     * touched here.
     */
    public void deleteAllDocumentsFromSubmittedJobs(Map<UUID, JobCacheEntry> allJobsFromPrinter, String printerName, String userName) {
        allJobsFromPrinter.entrySet().stream()
                .map(jobCache -> jobCache.getValue().getJobInfoDTO().getDocs())
                .flatMap(Collection::stream)
                .forEach(document -> {
                    this.deletedDocsManager.addDoc(document);
                    removeDoc(document, printerName, userName);
                });
    }


    /**
     * Processes each document in the same order as the submitted-jobs variant: deleted-docs
     * manager first, then removeDoc.
     */
    public void deleteAllDocuments(List<ComposedDocument> documentsToRemove, String printerName, String userName) {
        documentsToRemove.forEach(document -> {
            this.deletedDocsManager.addDoc(document);
            removeDoc(document, printerName, userName);
        });
    }

    public void deleteAllDocuments(String userName, String printerName) {
        log.info("----> deleteAllDocuments");
        unregisterDocumentsAfterPrint(userName, printerName, true);
    }

    /**
     * The deletion mark is set first, so uploads in flight see it. The registered documents are
     * captured before removeAllDocuments so they can still be stripped afterwards. Files reach the
     * deleted-docs manager only when deleteFromDisk is true.
     */
    public void unregisterDocumentsAfterPrint(String userName, String printerName, Boolean deleteFromDisk) {
        addDocTracker.markForDeletion(userName, printerName);
        JobComposition jobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName);
        List<ComposedDocument> allDocs = jobComposition.getJob().getCompositionQueue().getRegisteredDocs();
        if (log.isDebugEnabled()) {
            log.debug("registeredDocs:  allDocs " + allDocs.size());
            log.debug("registeredDocs: " + allDocs.stream().map(ComposedDocument::getName).collect(Collectors.toList()));
        }

        jobComposition.removeAllDocuments();
        allDocs.forEach(document -> removeDoc(document, printerName, userName));
        if (deleteFromDisk) {
            this.deletedDocsManager.addDocs(allDocs);
        }

        // Keeps the deletion mark set for at least 200 ms before it is cleared. An interruption is
        // only logged, and the method carries on.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            log.debug("continue ...");
        }

        addDocTracker.markEndDeletion(userName, printerName);
        log.info("<---- deleteAllDocuments");
        // The job name is reset only when at least one removed document came from a hot folder.
        boolean hadHotFolderDocs = allDocs.stream()
                .anyMatch(ComposedDocument::isHotFolderDocument);

        if (hadHotFolderDocs) {
            resetJobNameIfNeeded(userName, printerName);
        }
    }

    public void deleteSelectedDocuments(String userName, String printerName, List<String> docIdList) {
        // A list counts as "all" only when its size equals the queue count and it contains every
        // queued id. For example, with queue {a,b}, the list [a,b] deletes all, while [a,a]
        // matches the size but fails containsAll and takes the partial path.
        CompositionQueue compositionQueue = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob().getCompositionQueue();
        // A list naming every queued document takes the delete-all path, including the deletion
        // mark.
        if (docIdList.size() == compositionQueue.getDocumentCount() && docIdList.containsAll(compositionQueue.documentList()
                .stream().map(doc -> doc.getDocumentUUID().toString()).collect(Collectors.toList()))) {
            deleteAllDocuments(userName, printerName);
        } else {
            // Partial deletes never set the tracker mark; removed documents are stripped and
            // handed over with their files.
            List<ComposedDocument> removedDocs = compositionQueue.removeDocumentsById(docIdList);
            removedDocs.forEach(composedDocument -> removeDoc(composedDocument, printerName, userName));
            this.deletedDocsManager.addDocs(removedDocs);
        }
    }

    /**
     * Acts only when the job has a non-blank name: it clears the name, sets the job copy count
     * back to 1 and marks the name as not user-changed.
     */
    private void resetJobNameIfNeeded(String userName, String printerName) {
        ComposedJob job = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        if (StringUtils.hasText(job.getJobName())) {
            job.setJobName("");
            job.getJobSpecification().setCopyCount(1);
            job.getJobInformation().setHasUserChangedJobName(false);
        }
    }

    /**
     * Cancels the document's thumbnail request, drops its id mapping and detaches every property
     * listener, so later status changes raise no events. It does not remove the document from a
     * queue or from disk; callers do that.
     */
    public void removeDoc(ComposedDocument composedDocument, String printerName, String userName) {
        log.debug("removeDoc " + composedDocument.getName() + " / " + composedDocument.getDocumentUUID());

        thumbnailService.unregisterThumbnailRequest(composedDocument);

        this.docIdToPrinterMap.remove(composedDocument.getDocumentUUID().toString());
        // Split parts carry their parent's uuid, non-split documents carry an empty string; the
        // parent's mapping is dropped as well, since printer lookups for parts go through it.
        if (!composedDocument.getParentFileUUID().isEmpty()) {
            this.docIdToPrinterMap.remove(composedDocument.getParentFileUUID());
        }
        for (PropertyChangeListener listener : composedDocument.getChangeSupport().getPropertyChangeListeners()) {
            composedDocument.getChangeSupport().removePropertyChangeListener(listener);
        }

    }

    private void clearRegisterClients(String printerName, String userName, String hotFolderName) {
        JobComposition jobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName);

        HotFolderEntry hotFolder = contextManagerProvider.getContextManager(printerName).getHotFolderManager().getHotFolder(hotFolderName);
        if (hotFolder != null) {
            jobComposition.unregisterClient(hotFolder.getScheduler());
        }

    }

    /**
     * Only copies is applied from the incoming model. A value of -1 or lower leaves the count
     * unchanged, so copies 3 sets 3 while -1 keeps the current count.
     */
    public DisplayDocument updateDocument(String userName, String printerName, DisplayDocument updateDoc) {
        ComposedDocument composedDocument = contextManagerProvider.getComposedDocument(userName, printerName, updateDoc);
        if (updateDoc.getCopies() > -1) {
            composedDocument.getPrintSpecification().setCopyCount(updateDoc.getCopies());
        }
        return convertToDisplayDoc(printerName, composedDocument);
    }

    /**
     * The ids are appended to the queue's stored order, and the queue's resulting full order is
     * returned.
     */
    public List<String> appendDocOrder(String userName, String printerName, List<String> orderedDocIds) {
        log.debug("appendDocOrder:  {} {} {}", userName, printerName, orderedDocIds);
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        compositionQueue.appendDocOrder(orderedDocIds);
        return compositionQueue.getDocOrder();
    }

    public List<String> getDocOrder(String userName, String printerName) {
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        log.debug("getDocOrder:  {} {} {}", userName, printerName, compositionQueue.getDocOrder());
        return compositionQueue.getDocOrder();
    }

    /**
     * Works on queue indexes, not ids; the queue performs the move and the new id order is
     * returned.
     */
    public List<String> moveDocs(String userName, String printerName, int dropIndex, int[] movedDocIndexes) {
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        compositionQueue.moveDocuments(dropIndex, movedDocIndexes);
        log.debug("getDocOrder:  {} {} {}", userName, printerName, compositionQueue.getDocOrder());
        return compositionQueue.getDocOrder();
    }

    /**
     * Every moved document is assumed to come from the printer of the first entry, so an empty
     * list throws IndexOutOfBoundsException. Documents are removed from the source queue and
     * stripped, their order is appended on the target, then each is re-added there by path.
     */
    public void moveDocumentsToAnotherPrinter(String userName, String toPrinterName, List<DisplayDocument> movedDocsList) {
        log.debug("moveDocumentsToAnotherPrinter " + toPrinterName + " / " + movedDocsList);
        String fromPrinterName = movedDocsList.get(0).getPrinterName();
        List<String> movedDocIdList = movedDocsList.stream().map(DisplayDocument::getFileUUID).collect(Collectors.toList());

        ComposedJob fromComposedJob = contextManagerProvider.getContextManager(fromPrinterName).getJobCompositionManager().getJobComposition(userName).getJob();
        List<ComposedDocument> removedDocuments = fromComposedJob.getCompositionQueue().removeDocumentsById(movedDocIdList);
        removedDocuments.forEach(doc -> removeDoc(doc, fromPrinterName, userName));
        // Captures the paths before re-adding, keyed by uuid; if a uuid repeats, the first path is
        // kept.
        Map<String, String> removedDocPaths = removedDocuments.stream()
                .collect(Collectors.toMap(doc -> doc.getDocumentUUID().toString(),
                        doc -> doc.getDocumentSource().getCanonicalPath(),
                        (first, second) -> first));

        //update docOrder
        appendDocOrder(userName, toPrinterName, movedDocIdList);
        //add documents to other queue
        movedDocsList.forEach(dd -> {
            // The mapping moves even for entries skipped below. An upload still pending for this
            // uuid therefore lands on the target printer, because uploadFile prefers the mapped
            // printer.
            docIdToPrinterMap.put(dd.getFileUUID(), toPrinterName);
            if (dd.getName() != null && !dd.getName().isEmpty()) {
                String fileUUID = dd.getFileUUID();
                String filePath = removedDocPaths.get(fileUUID);
                // An entry that was not removed from the source queue is skipped, although its
                // order and mapping were already updated.
                if (filePath == null) {
                    log.warn("moveDocumentsToAnotherPrinter document not found in source queue: " + fileUUID);
                    return;
                }
                String parentDocId = dd.getParentFileUUID();
                if(StringUtils.hasText(parentDocId)) {
                    moveSplitPart(filePath, filePath);
                }
                // The document is re-added under the same uuid, so it is rebuilt with the target
                // printer's current template and default queue.
                addFile(userName, toPrinterName, filePath, fileUUID);
            } else {
                // An empty name marks an upload that has not finished; only the printer mapping is
                // changed for it.
                if (log.isDebugEnabled())
                    log.debug("moveDocumentsToAnotherPrinter upload pending: " + dd.getFileUUID() + " / " + dd.getPrinterName());
            }
        });
    }

    private void moveSplitPart(String oldFilePath, String newFilePath) {
        try {

            Path newSplitPartPath = Paths.get(newFilePath);
            if(!Files.exists(newSplitPartPath)) {
                Files.createDirectories(newSplitPartPath);
            }
            Files.move(Paths.get(oldFilePath), newSplitPartPath, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The queue sorts itself in the requested direction and records it, which getSortType later
     * reports.
     */
    public List<String> sortDocs(String userName, String printerName, boolean asc) {
        log.debug("sortDocs:  {} {} {}", userName, printerName, asc);
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        compositionQueue.sortDocuments(asc);
        return compositionQueue.getDocOrder();
    }

    /**
     * Maps the queue's Boolean to 1 for ascending, -1 for descending and 0 when no sort was
     * applied.
     */
    public int getSortType(String userName, String printerName) {
        ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        Boolean ascending = compositionQueue.getSortTypeAscending();
        int order = 0;
        if (ascending != null) {
            order = ascending ? 1 : -1;
        }
        if (log.isDebugEnabled()) {
            log.debug("sortOrder: " + order);
        }
        return order;
    }


    /**
     * One instance exists per user and is attached to each document that user adds. It turns
     * status changes into add or update events on that user's event stream.
     */
    class DocumentInterpretationListener implements PropertyChangeListener {

        String userName;

        public DocumentInterpretationListener(String userName) {
            this.userName = userName;
        }

        // implement method in PropertyChangeListener
        @Override
        public void propertyChange(PropertyChangeEvent evt) {

            ComposedDocument document = (ComposedDocument) evt.getSource();
            ComposedDocument.DocumentStatus documentStatus = document.getDocumentStatus();
            log.info("Property change: " + document.getName() + "  " + documentStatus + "; old/newvalue:" + evt.getOldValue() + "/" + evt.getNewValue());

            // The printer name is resolved on every event, because hot-folder and split documents
            // may not carry one.
            String printerName = getPrinterNameForDoc(document);

            // Events raised while a setting change is pending are ignored, except for hot-folder
            // documents, which are always processed.
            if (document.isDocumentPendingSettingChange() && !document.isHotFolderDocument()) {
                // ignore events while a setting change is still pending
                return;
            }
            // This runs for every event that passes the check above, before the status is
            // examined.
            if (undefinedResourcesService.hasUndefinedResourceOnJobTemplate(userName, printerName)) {
                undefinedResourcesService.handleUndefinedWhileBeingAssigned(userName, printerName);
            }

            // On assignment, a document with a recorded setting change sends an update event.
            // Otherwise thumbnails are requested and an add event is sent. Settings handling runs
            // in both cases.
            if (documentStatus == ComposedDocument.DocumentStatus.Assigned) {
                log.info("event for doc assigned: " + evt);
                log.info("Document " + document.getName() + " is assigned");

                DisplayDocument displayedDocumentModel = convertToDisplayDoc(printerName, document);
                if (settingsService.checkIfDocHasASettingChange(document)) {
                    //send update doc
                    sseService.broadcast(userName, SSEService.EVENT_UPDATE_FILE, displayedDocumentModel);
                } else {
                    //send add doc
                    thumbnailService.registerThumbnailGeneration(document, printerName);
                    thumbnailService.registerEnhancedThumbnailGeneration(document, printerName);
                    sseService.broadcast(userName, SSEService.EVENT_ADD_FILE, displayedDocumentModel);
                }
                settingsService.handleSettingsChange(userName, document, displayedDocumentModel, sseService);

            } else if (DisplayedDocumentHelper.checkDocumentError(document) || DisplayedDocumentHelper.checkDocumentWarning(document)) {
                DisplayDocument displayedDocumentModel = convertToDisplayDoc(printerName, document);
                sseService.broadcast(userName, SSEService.EVENT_ADD_FILE, displayedDocumentModel);

            }
        }
    }

    /**
     * Resolves the printer in a fixed order: the document's own printer name, then the hot folder
     * derived from the file path, then the id map keyed by parent uuid for split parts or the
     * document's own uuid otherwise. Returns null when the map has no entry.
     */
    private String getPrinterNameForDoc(ComposedDocument document) {
        String printerNameFromDoc = document.getPrinterName();
        String printerName;
        if (StringUtils.hasText(printerNameFromDoc)) {
            printerName = printerNameFromDoc;
        } else if (document.isHotFolderDocument()) {
            printerName = computePrinterNameFromHotFolder(document);
        } else {
            String docId = document.getParentFileUUID().isEmpty() ? document.getDocumentUUID().toString() : document.getParentFileUUID();
            printerName = docIdToPrinterMap.get(docId);
        }
        return printerName;
    }

    /**
     * Derives the hot-folder directory from the original path, with backslash separators. For a
     * plain file, "C:\hot\in\a.pdf" with name "a.pdf" gives "C:\hot\in". For a page of a multipage
     * PDF named "r.pdf - page 2", the path is cut at "r.pdf" to "C:\hot\in\", then the trailing
     * separator is dropped.
     */
    private String computePrinterNameFromHotFolder(ComposedDocument document) {
        String replacedDocumentPath = document.getOriginalFilePath();
        String documentName = document.getName();
        if (document.isPartOfMultipagePdf()) {
            String fileName = documentName.replace(Utils.STORAGE_FOLDER + "\\", "");
            String[] fileNameWithoutSuffix = fileName.split(" - page");
            String originalFileName = fileNameWithoutSuffix[0];
            String[] hotFolderPath = replacedDocumentPath.split(Pattern.quote(originalFileName));
            replacedDocumentPath = hotFolderPath[0];
            replacedDocumentPath = replacedDocumentPath.substring(0, replacedDocumentPath.length() - 1);
        } else {
            replacedDocumentPath = replacedDocumentPath.replace("\\" + documentName, "");
        }
        String printerName = hotFolderService.getPrinterName(document.getHotFolderName(), replacedDocumentPath);
        return printerName;
    }

    /**
     * Creates the user's listener on first request and returns the same instance after that, so
     * documents of one user share it.
     */
    public DocumentInterpretationListener getDocListener(String userName) {
        DocumentInterpretationListener docListener = this.userDocListenerMap.get(userName);
        if (docListener == null) {
            docListener = new DocumentInterpretationListener(userName);
            userDocListenerMap.put(userName, docListener);
        }
        return docListener;

    }

    /**
     * JobManagerListener receives this service, the thumbnail service, the SSE service and the
     * user name, and is cached per user like the document listener.
     */
    public JobManagerListener getJobListener(String userName) {
        JobManagerListener jobListener = this.jobManagerListenerMap.get(userName);
        if (jobListener == null) {
            jobListener = new JobManagerListener(this, thumbnailService, sseService, userName);
            jobManagerListenerMap.put(userName, jobListener);
        }
        return jobListener;
    }

    /**
     * The key joins user and printer with "_", for example "u1_p1". The first caller creates the
     * monitor object, and later callers reuse it.
     */
    private Object getLockObj(String userName, String printerName) {
        String key = userName + "_" + printerName;
        Object lockObj = lockMap.get(key);
        if (lockObj == null) {
            lockObj = new Object();
            lockMap.put(key, lockObj);
        }
        return lockObj;
    }
}
