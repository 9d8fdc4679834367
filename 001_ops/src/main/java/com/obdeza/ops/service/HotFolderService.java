/*
 * Manages one printer's hot folder entries, which live in the printer preferences of the publisher
 * context, and turns them into HotFolder view objects. Every public method takes a printer name
 * and looks up that printer's context again through ContextManagerProvider, so all methods read
 * and change the same preference list and counter. Checks run through hasWarnings, which fills the
 * warnings of the HotFolder passed in and returns whether the change must be blocked. Adds and
 * updates only go ahead when it returns false, and enable and delete only go ahead when the hot
 * folder manager reports no pending files.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.printerpreferences.HotFolder;
import com.obdeza.ops.model.printerpreferences.HotFolderWarnings;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFolderPrinterPreferences;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFoldersConfiguration;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.HotFolderManager;
import com.syveno.publisher.client.logic.api.TemplateManager;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Component that obtain all the hot folders information of a client
 */
@Service
public class HotFolderService {

    private static final Logger log = LoggerFactory.getLogger(HotFolderService.class);
    /**
     * Starting path given to every hot folder made by createNewHF; it is not checked against
     * existing paths at creation time.
     */
    private static final String DEFAULT_HF_PATH = "c:/hotfolder";
    /**
     * Prefix that generateHFName joins to a counter, giving names such as "Hot folder 1".
     */
    private static final String DEFAULT_HF_NAME = "Hot folder ";

    /**
     * Maps a printer name to that printer's context manager; it is called on every request rather
     * than cached here.
     */
    private final ContextManagerProvider contextManagerProvider;

    public HotFolderService(ContextManagerProvider contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }

    /**
     * Creates a new hot folder with default values
     * @return a new hot folder with a template list
     */
    public HotFolder createNewHF(String printerName) {
        // Builds an unsaved hot folder and leaves the configuration unchanged. It is enabled, uses
        // the built-in template and has file deletion off. Its index is the current hot folder
        // count, and it carries the full list of selectable templates. Saving it is done
        // separately through addNewHF.
        return new HotFolder(null,
                true,
                generateHFName(printerName),
                DEFAULT_HF_PATH,
                getBuiltInTemplateName(printerName),
                false,
                getNewHFIndex(printerName),
                new HotFolderWarnings(),
                getTemplatesList(printerName)
        );
    }

    /**
     * Obtains all the information from the existing hot folders Preferences
     * @return a list of all the available hot folders
     */
    public List<HotFolder> getAllHFInfo(final String printerName) {
        // Warnings are checked in editing mode, so the folder's own entry in the list does not
        // count as a duplicate of itself.
        final List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = getAllHF(printerName);
        final HotFoldersConfiguration hotFoldersConfiguration = contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences();
        List<HotFolder> hotFolderList = new ArrayList<>();
        for (HotFolderPrinterPreferences hotFolderPrinterPreferences : hotFolderPrinterPreferencesList) {
            // The template list is left empty here; only getHFInfoByIndex and createNewHF fill it.
            HotFolder hf = new HotFolder(null,
                    hotFolderPrinterPreferences.isHotFolderEnabled(),
                    hotFolderPrinterPreferences.getHotFolderName(),
                    hotFolderPrinterPreferences.getHotFolderPathname(),
                    hotFolderPrinterPreferences.getTemplateToApply(),
                    hotFolderPrinterPreferences.getDeleteFilesCB(),
                    hotFolderPrinterPreferences.getIndex(),
                    new HotFolderWarnings(),
                    new ArrayList<String>()
            );
            // The boolean result is ignored; only the warning flags set on hf are kept for the
            // caller.
            hasEditingWarnings(printerName, hf, hotFoldersConfiguration, hotFolderPrinterPreferences);
            hotFolderList.add(hf);
        }
        return hotFolderList;
    }

    private String getBuiltInTemplateName(String printerName) {
        final TemplateManager templateMgr = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        return templateMgr.getBuiltInTemplate().getName();
    }


    /**
     * The built-in template is always first, followed by the user templates not marked erroneous,
     * in the manager's order. The same list is the valid set that isInvalidTemplate checks
     * against.
     */
    private List<String> getTemplatesList(String printerName) {
        final List<String> result = new ArrayList<>();
        final TemplateManager templateMgr = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        result.add(templateMgr.getBuiltInTemplate().getName());
        for (final Template template : templateMgr.getUserTemplateList()) {
            if(!template.isErroneous()) {
                result.add(template.getName());
            }
        }
        return result;
    }

    /**
     * The new index is the stored counter, not the list size. For example, a counter of 3 gives
     * the new folder index 3; addNewHF then raises the counter to 4.
     */
    private int getNewHFIndex(String printerName) {
        return contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences().getNumberOfHotFolders();
    }

    /**
     * Tries "Hot folder 1", then "Hot folder 2", and so on, returning the first name no entry
     * uses. For example, with "Hot folder 1" and "Hot folder 3" taken, it returns "Hot folder 2".
     */
    private String generateHFName(String printerName) {
        final HotFoldersConfiguration hfPreferences = contextManagerProvider.getContextManager(printerName).
                getPublisherContext().getPrinterPreferences().getHotFolderPreferences();
                List<String> names = new ArrayList<>();
        for (HotFolderPrinterPreferences config : hfPreferences.getPrintersHotFolderPreferences()) {
            names.add(config.getHotFolderName());
        }
        String name;
        int nr = 1;
        do {
            // Post-increment: the name uses the current number and the next pass tries one higher.
            name = DEFAULT_HF_NAME + nr++;
        } while (names.contains(name));
        return name;
    }

    /**
     *  Add a new hot folder to existing configuration.
     * @param hfData the new HF information
     * @return result HF data
     */
    public HotFolder addNewHF(String printerName,HotFolder hfData) {
        final HotFoldersConfiguration hotFoldersConfiguration = contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences();
        // Path.normalize drops "." and ".." parts, so "c:/hotfolder/../in" is stored as "c:/in".
        // Only the stored preferences get this form; the duplicate-path check still compares the
        // raw path in hfData.
        final Path newPath = Paths.get(hfData.getPath()).normalize();
        final String normalizePath = newPath.toString();
        final HotFolderPrinterPreferences hfPrinterPreferences = new HotFolderPrinterPreferences(hfData.isEnabled(),
                hfData.getName(), normalizePath, hfData.getTemplateToApply(), hfData.isDeleteFilesCB(), hfData.getIndex());
        // The entry is added only while fewer than 5 exist and no blocking warning is found.
        // Because && short-circuits, at 5 entries hasAddingWarnings is not called at all, so
        // hfData comes back with no warnings set and nothing added.
        if(hotFoldersConfiguration.getPrintersHotFolderPreferences().size() < 5 && !hasAddingWarnings(printerName,hfData, hotFoldersConfiguration, hfPrinterPreferences)) {
            hotFoldersConfiguration.getPrintersHotFolderPreferences().add(hfPrinterPreferences);
            // The counter moves together with the list, so the next createNewHF hands out a new
            // index.
            hotFoldersConfiguration.setNumberOfHotFolders(hotFoldersConfiguration.getNumberOfHotFolders()+1);
        }
        return hfData;
    }

    /**
     * Adding mode: the entry is not in the list yet, so a single matching name or path already
     * counts as a duplicate.
     */
    private boolean hasAddingWarnings(final String printerName,HotFolder hfData, HotFoldersConfiguration hotFoldersConfiguration,
                                      HotFolderPrinterPreferences hfPrinterPreferences) {
        return hasWarnings(printerName,hfData, hotFoldersConfiguration, hfPrinterPreferences, 0);
    }

    /**
     * Editing mode: the entry being edited is already in the list, so one match by name or path is
     * tolerated.
     */
    private boolean hasEditingWarnings(final String printerName,HotFolder hfData, HotFoldersConfiguration hotFoldersConfiguration,
                                       HotFolderPrinterPreferences hfPrinterPreferences) {
        return hasWarnings(printerName,hfData, hotFoldersConfiguration, hfPrinterPreferences, 1);
    }

    /**
     * occurrenceAcceptance is how many existing matches are allowed: 0 when adding, 1 when
     * editing. Only a duplicate name, or an edit that moves a path with pending files, makes the
     * result true. Duplicate path, invalid path and invalid template only set warning flags.
     */
    private boolean hasWarnings(final String printerName, HotFolder hfData, HotFoldersConfiguration hotFoldersConfiguration,
                                HotFolderPrinterPreferences hfPrinterPreferences,
                                int occurrenceAcceptance) {
        boolean hasWarnings = false;
        // The warning setters below need a non-null warnings object, so one is created when it is
        // missing.
        if(hfData.getWarnings() == null) {
            hfData.setWarnings(new HotFolderWarnings());
        }
        // Any of three tests flags a duplicate name. The first covers an add where the
        // configuration already holds the name. The second covers more matches than allowed. The
        // third covers another index using the same name. For example, renaming index 2 to "A"
        // while index 0 is named "A" gives a count of 1, which is not above 1, so only the third
        // test catches it.
        if((occurrenceAcceptance == 0 && hotFoldersConfiguration.alreadyExists(hfData.getName())) ||
                countDuplicateName(hotFoldersConfiguration.getPrintersHotFolderPreferences(), hfData.getName()) > occurrenceAcceptance ||
                hotFoldersConfiguration.getPrintersHotFolderPreferences().stream().anyMatch(hf -> hf.getIndex() != hfData.getIndex() && hf.getHotFolderName().equals(hfData.getName()))) {
            hfData.getWarnings().setWarningDuplicateName(true);
            hasWarnings = true;
        }
        // The comparison is exact and case-sensitive. An add is flagged at one matching path, an
        // edit at two.
        if(countDuplicatePath(hotFoldersConfiguration.getPrintersHotFolderPreferences(),hfData.getPath()) > occurrenceAcceptance) {
            hfData.getWarnings().setWarningDuplicatePath(true);
        }
        // The null and empty tests must come first, because new File(null) inside isInvalidPath
        // would throw a NullPointerException.
        if(hfPrinterPreferences.getHotFolderPathname() == null || hfPrinterPreferences.getHotFolderPathname().isEmpty()
                || isInvalidPath(hfPrinterPreferences)) {
            hfData.getWarnings().setWarningInvalidPath(true);
    }
        // The template name must exactly match a name from getTemplatesList, so a template that is
        // now erroneous or has been removed is flagged.
        if(isInvalidTemplate(printerName,hfPrinterPreferences)) {
            hfData.getWarnings().setWarningInvalidTemplate(true);
        }
        // Pending files are reported in every mode, but they block only when an edit changes the
        // path. An edit may rename the folder too, so there the live hot folder is looked up by the
        // name stored for this index.
        final String liveName = hotFoldersConfiguration.getPrintersHotFolderPreferences().stream()
                .filter(hf -> occurrenceAcceptance > 0 && hf.getIndex() == hfData.getIndex()).map(HotFolderPrinterPreferences::getHotFolderName)
                .findFirst().orElse(hfData.getName());
        // The result is an empty list when the manager has no entry under liveName, for example
        // for a hot folder that has not been added yet.
        List<String> pendingFiles = getPendingFiles(printerName,liveName);
        // Only edits can be blocked this way. The block needs both a path that differs from the
        // manager's entry and at least one pending file.
        if(occurrenceAcceptance > 0 && isChangedPath(printerName,liveName,hfData) && !pendingFiles.isEmpty()) {
            hasWarnings = true;
        }
        // Pending files are always reported on hfData, even when they do not block the change.
        hfData.getWarnings().setWarningPendingFiles(pendingFiles);
        log.debug("hasWarnings: " + hasWarnings);
        return hasWarnings;
    }

    /**
     * Returns false when the manager has no entry by that name, so an unknown folder never counts
     * as moved. Otherwise it compares the raw path strings exactly.
     */
    private boolean isChangedPath(final String printerName,final String hfName,final HotFolder hfData) {
        HotFolderEntry hfEntry = contextManagerProvider.getContextManager(printerName).getHotFolderManager().getHotFolder(hfName);
        if(hfEntry != null) {
            return !hfData.getPath().equals(hfEntry.getPath());
        }
        return false;
    }

    /**
     * Returns the manager's pending-file list for that name as given, or a new empty list when no
     * entry exists.
     */
    private List<String> getPendingFiles(final String printerName,final String hfName) {
        List<String> pendingFiles = new ArrayList<>();
        HotFolderEntry hfEntry = contextManagerProvider.getContextManager(printerName).getHotFolderManager().getHotFolder(hfName);
        if(hfEntry != null) {
            pendingFiles = hfEntry.getPendingFileNames();
        }
        return pendingFiles;
    }

    private boolean isInvalidTemplate(String printerName,HotFolderPrinterPreferences hfPrinterPreferences) {
        final List<String> templates = getTemplatesList(printerName);
        for(String template : templates) {
            if(template.equals(hfPrinterPreferences.getTemplateToApply())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only checks that something exists at the path, so an existing regular file also passes. The
     * result depends on the file system seen by this process.
     */
    private  boolean isInvalidPath(HotFolderPrinterPreferences hfPrinterPreferences) {
        final File file = new File(hfPrinterPreferences.getHotFolderPathname());
        log.debug("isInvalidPath file.exists() :" + file + " " + file.exists());
        return !file.exists();
    }

    /**
     * Counts entries whose name exactly equals HFName, case-sensitive; an empty list gives 0.
     */
    private int countDuplicateName(List<HotFolderPrinterPreferences> HFPrinterPreferences, String HFName) {
        int count = 0;
        for (HotFolderPrinterPreferences hf : HFPrinterPreferences) {
            if(hf.getHotFolderName().equals(HFName)) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Counts entries whose stored path exactly equals HFPath, without normalizing either side.
     */
    private int countDuplicatePath(List<HotFolderPrinterPreferences> HFPrinterPreferences, String HFPath) {
        int count = 0;
        for (HotFolderPrinterPreferences hf : HFPrinterPreferences) {
            if(hf.getHotFolderPathname().equals(HFPath)) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Obtains all the hot folders from hot folders configuration
     * @return a list of all the hot folders
     */
    public List<HotFolderPrinterPreferences> getAllHF(String printerName) {
        return contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences().getPrintersHotFolderPreferences();
    }

    /**
     * Obtains all the information from an existing hot folder based on his index
     * @return a new HF object
     */
    public HotFolder getHFInfoByIndex(String printerName,int index) {
        // Uses the first entry with the given index. The view carries the full template list and
        // editing-mode warnings, and a blank HotFolder is returned when no index matches.
        final List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = getHotFolderPrinterPreferencesList(printerName);
        for (HotFolderPrinterPreferences hf : hotFolderPrinterPreferencesList) {
            if(hf.getIndex() == index) {
                final HotFoldersConfiguration hotFoldersConfiguration = contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                        .getHotFolderPreferences();
                HotFolder newHF = new HotFolder(null, hf.isHotFolderEnabled(),
                        hf.getHotFolderName(), hf.getHotFolderPathname(), hf.getTemplateToApply(),
                        hf.getDeleteFilesCB(),
                        hf.getIndex(),
                        new HotFolderWarnings(),
                        getTemplatesList(printerName));
                hasEditingWarnings(printerName,newHF, hotFoldersConfiguration, hf);
                return newHF;
            }
        }
        return new HotFolder();
    }

    /**
     * Update an existing hot folder
     * @param updateHotFolder the new information of the hot folder
     * @return update HF object
     */
    public HotFolder updateHotFolder(String printerName,HotFolder updateHotFolder) {

        final List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = getHotFolderPrinterPreferencesList(printerName);
        for (HotFolderPrinterPreferences hf : hotFolderPrinterPreferencesList) {
            // Every entry with a matching index is changed. The enabled flag is not copied here;
            // enableHotFolder sets it. No checks run here, so callers that need them go through
            // checkUpdateHotFolder.
            if(hf.getIndex() == updateHotFolder.getIndex()) {
                hf.setHotfolderName(updateHotFolder.getName());
                hf.setHotFolderPathname(updateHotFolder.getPath());
                hf.setTemplateToApply(updateHotFolder.getTemplateToApply());
                hf.setDeleteFilesCB(updateHotFolder.isDeleteFilesCB());
            }
        }
        HotFolderManager hotFolderManager = contextManagerProvider.getContextManager(printerName).getHotFolderManager();
        // The reload runs after all preference changes, and also runs when no index matched.
        hotFolderManager.reload();
        return updateHotFolder;
    }

    /**
     * Checks for hot folder configuration warnings and save changes
     * @param updateHotFolder the new information of the hot folder
     * @return hf with warnings if it has some
     */
    public HotFolder checkUpdateHotFolder(String printerName,HotFolder updateHotFolder) {
        final HotFoldersConfiguration hotFoldersConfiguration = contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences();
        // Unlike addNewHF, the submitted path is checked and stored exactly as given, without
        // normalizing.
        HotFolderPrinterPreferences hfPrinterPreferences = new HotFolderPrinterPreferences(updateHotFolder.isEnabled(),
                updateHotFolder.getName(),updateHotFolder.getPath(),
                updateHotFolder.getTemplateToApply(),
                updateHotFolder.isDeleteFilesCB(),updateHotFolder.getIndex());
        // The update is applied only when no blocking warning was found. In both cases the caller
        // gets the same object back with its warnings filled.
        if(!hasEditingWarnings(printerName,updateHotFolder, hotFoldersConfiguration, hfPrinterPreferences)) {
            updateHotFolder(printerName,updateHotFolder);
        }
        return updateHotFolder;
    }

    /**
     * Check an hf for pending files, if there are none the hf enabled state is applied
     * @param hotFolder the hot folder info
     * @return the hot folder with its pending files warning set
     */
    public HotFolder checkEnableHotFolder(String printerName,HotFolder hotFolder) {
        // Pending files are looked up by the submitted name, and the enabled state is applied only
        // when that list is empty. The warnings are set in both cases.
        List<String> pendingFiles = getPendingFiles(printerName,hotFolder.getName());
        if(pendingFiles.isEmpty()) {
            enableHotFolder(printerName,hotFolder);
        }
        if(hotFolder.getWarnings() == null) {
            hotFolder.setWarnings(new HotFolderWarnings());
        }
        hotFolder.getWarnings().setWarningPendingFiles(pendingFiles);
        return hotFolder;
    }

    /**
     * Enable hot folder
     * @param hotFolder the hot folder info
     */
    public void enableHotFolder(String printerName,HotFolder hotFolder) {
        final List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = getHotFolderPrinterPreferencesList(printerName);
        for (HotFolderPrinterPreferences hf : hotFolderPrinterPreferencesList) {
            // Matches by name, not by index, so every entry with that name gets the new state.
            if(hf.getHotFolderName().equals(hotFolder.getName())) {
                hf.setHotFolderEnabled(hotFolder.isEnabled());
            }
        }
    }

    /**
     * Delete an hf from the existing list if the hot folder has no pending files
     * @param deleteHotFolderName the hot folder name that will be deleted
     * @return the pending files of the hot folder
     */
    public List<String> checkBeforeDelete(String printerName,String deleteHotFolderName) {
        // The folder is deleted only when it has no pending files. An empty returned list means
        // the delete happened; a non-empty one lists the files that blocked it.
        List<String> pendingFiles = getPendingFiles(printerName,deleteHotFolderName);
        if(pendingFiles.isEmpty()) {
            deleteHotFolder(printerName,deleteHotFolderName);
        }
        return pendingFiles;
    }

    /**
     * Delete a hf data from hot folders configuration
     * @param deleteHotFolderName the hot folder name that will be deleted
     */
    public void deleteHotFolder(String printerName,String deleteHotFolderName) {
        List<HotFolderPrinterPreferences> hotFolderPrinterPreferencesList = getHotFolderPrinterPreferencesList(printerName);
        // Removes every entry with that name. The counter that createNewHF uses for new indexes is
        // not changed.
        hotFolderPrinterPreferencesList.removeIf(elem -> elem.getHotFolderName().equals(deleteHotFolderName));
    }

    /**
     * Obtains all the hot folders from hot folders configuration
     * @return a list of all the hot folders
     */
    private List<HotFolderPrinterPreferences> getHotFolderPrinterPreferencesList(String printerName) {
        return contextManagerProvider.getContextManager(printerName).getPublisherContext().getPrinterPreferences()
                .getHotFolderPreferences().getPrintersHotFolderPreferences();
    }

    /**
     * given a hot folder name and a path return the printer name that is associated with the hot folder
     * @param hotFolderName the hot folder name that want to be checked
     * @return null or printerName
     */
    public String getPrinterName(String hotFolderName,String hotFolderPath) {
        // Checks each logged-in printer that has a context instance. The path comparison ignores
        // case, so "C:/HF" matches "c:/hf". If several printers match, the last one checked wins,
        // and null means none matched.
        String printerName = null;
        final List<String> loggedInPrinterNames = PublisherContextManager.getLoggedInPrinterNames();
        for (String loggedInPrinter : loggedInPrinterNames) {
            if(PublisherContextManager.hasInstance(loggedInPrinter)) {
                final HotFolderEntry hotFolder = PublisherContextManager.getInstance(loggedInPrinter)
                        .getHotFolderManager().getHotFolder(hotFolderName);
                if(hotFolder != null && hotFolderPath.equalsIgnoreCase(hotFolder.getPath())) {
                    printerName = hotFolder.getPrinterName();
                }
            }
        }
        return printerName;
    }

    /**
     * Lets the hot folder manager clean its folders when applicable
     */
    public void emptyAllHFInfo(String printerName) {
       contextManagerProvider.getContextManager(printerName).getHotFolderManager().maybeCleanFolder();
    }

    /**
     * First removes the given document from the list returned by documentList(). It then collects
     * the UUIDs of the documents left in that list and passes them to removeDocumentsById. The id
     * list therefore holds every document of that list except the given one, and the documents
     * actually removed are logged.
     */
    public void clearJobOfBadDocs(ComposedDocument document, String printerName, String userName) {
        final CompositionQueue compositionQueue = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob().getCompositionQueue();
        final List<ComposedDocument> composedDocuments = compositionQueue.documentList();
        composedDocuments.remove(document);
        List<String> docIdList = composedDocuments.stream().map(it -> it.getDocumentUUID().toString()).collect(Collectors.toList());
        final List<ComposedDocument> removedDocs = compositionQueue.removeDocumentsById(docIdList);
        log.debug("removed extra docs added by hotfolder thread:" + removedDocs);
    }
}
