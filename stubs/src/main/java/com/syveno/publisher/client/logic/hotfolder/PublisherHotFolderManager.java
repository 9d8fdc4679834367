// Stand-in for the missing printing SDK: the hot folder manager of one printer.
package com.syveno.publisher.client.logic.hotfolder;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedDocument.DocumentStatus;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.DocumentSource;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.composition.SpecifiedQueueAssignation;
import com.syveno.publisher.client.data.preferences.UserPrinterPreferences;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFolderPrinterPreferences;
import com.syveno.publisher.client.data.preferences.hotfolder.HotFoldersConfiguration;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.HotFolderManager;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.PrintManager;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;
import com.syveno.publisher.client.logic.composition.JobComposer;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps an entry for each hot folder of the printer's preferences (as of the last reload) and, at
 * each tick (the advanced setting's hot folder frequency, in seconds), takes the files of the enabled
 * folders whose size stayed the same since the tick before. With automatic print, each file becomes
 * a job of its own, told to the job listeners ("NewAutoPrintComposedJob") and submitted once its
 * documents are assigned (then the file is deleted where the folder says so); without, it joins the
 * current job of each user with a job listener ("NewDocToJob"; the user's document listener on the
 * document). Fires "hotFolderWarning" (Boolean) while an enabled folder has no such directory or
 * template.
 */
public class PublisherHotFolderManager implements HotFolderManager {
    private static final String WARNING = "hotFolderWarning";

    private final ContextManager contextManager;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final Map<String, PropertyChangeListener> jobListeners = new ConcurrentHashMap<>();
    private final Map<String, PropertyChangeListener> documentListeners = new ConcurrentHashMap<>();
    private final Map<String, HotFolderEntry> hotFolders = new ConcurrentHashMap<>();
    /** The files taken, by folder path; kept across reloads so that a kept file is not printed twice. */
    private final Map<String, Set<String>> handledFiles = new ConcurrentHashMap<>();
    private final List<AutoPrint> autoPrints = new CopyOnWriteArrayList<>();
    private volatile String printerName;
    private ScheduledExecutorService timer;
    private boolean warning;

    public PublisherHotFolderManager(ContextManager contextManager) {
        this.contextManager = contextManager;
        this.printerName = contextManager.getPrinterName();
    }

    public String getPrinterName() {
        return printerName;
    }

    @Override
    public void init(String printerName) {
        this.printerName = printerName;
    }

    /** A listener already added is not added twice. */
    @Override
    public synchronized void addListener(PropertyChangeListener listener) {
        if (!Arrays.asList(changes.getPropertyChangeListeners()).contains(listener)) {
            changes.addPropertyChangeListener(listener);
        }
    }

    @Override
    public void addJobListener(String userName, PropertyChangeListener listener) {
        jobListeners.put(userName, listener);
    }

    @Override
    public void addDocumentListener(String userName, PropertyChangeListener listener) {
        documentListeners.put(userName, listener);
    }

    @Override
    public HotFolderEntry getHotFolder(String name) {
        return name == null ? null : hotFolders.get(name);
    }

    @Override
    public List<String> getHotFolderNames() {
        return new ArrayList<>(hotFolders.keySet());
    }

    @Override
    public synchronized void reload() {
        hotFolders.values().forEach(HotFolderEntry::hotFolderRemoved);
        hotFolders.clear();
        HotFoldersConfiguration configuration = configuration();
        if (configuration != null) {
            for (HotFolderPrinterPreferences folder : configuration.getPrintersHotFolderPreferences()) {
                Set<String> handled = handledFiles.computeIfAbsent(folder.getHotFolderPathname(), path -> ConcurrentHashMap.newKeySet());
                Watcher watcher = new Watcher(folder, handled);
                watcher.entry = new HotFolderEntry(folder.getHotFolderPathname(), printerName, watcher, handled);
                hotFolders.put(folder.getHotFolderName(), watcher.entry);
            }
        }
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "Hot folders " + printerName);
                thread.setDaemon(true);
                return thread;
            });
            schedule();
        }
        updateWarning();
    }

    /** Deletes the files of every configured folder when the user's or the printer's preferences ask for emptying. */
    @Override
    public void maybeCleanFolder() {
        UserPrinterPreferences preferences = contextManager.getUserPrinterPreferences();
        if (configuration() == null || !preferences.isEmptyHFProperty()
                && !PublisherContextManager.getUserPreferences().getHotFolderPreferences().isForceHotFolderCleaning()) {
            return;
        }
        for (HotFolderPrinterPreferences folder : configuration().getPrintersHotFolderPreferences()) {
            File[] files = new File(folder.getHotFolderPathname()).listFiles(f -> f.isFile() && !f.isHidden());
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
    }

    /**
     * Points the named folder at a path and template (adding it, enabled, under an index above every
     * index in use, when there is none) and watches again.
     */
    @Override
    public void setHotFolder(String name, String path, String templateName) {
        List<HotFolderPrinterPreferences> folders = configuration().getPrintersHotFolderPreferences();
        HotFolderPrinterPreferences folder = folders.stream().filter(f -> f.getHotFolderName().equals(name)).findFirst().orElse(null);
        if (folder == null) {
            int index = folders.stream().mapToInt(HotFolderPrinterPreferences::getIndex).max().orElse(-1) + 1;
            folders.add(new HotFolderPrinterPreferences(true, name, path, templateName, false, index));
            configuration().setNumberOfHotFolders(Math.max(configuration().getNumberOfHotFolders(), index + 1));
        } else {
            folder.setHotFolderPathname(path);
            folder.setTemplateToApply(templateName);
        }
        reload();
    }

    /** A folder whose template is gone raises the warning. */
    @Override
    public void templateRemoved(Template template) {
        updateWarning();
    }

    @Override
    public void templateUpdated(Template template) {
        updateWarning();
    }

    private HotFoldersConfiguration configuration() {
        UserPrinterPreferences preferences = contextManager.getUserPrinterPreferences();
        return preferences == null ? null : preferences.getHotFolderPreferences();
    }

    private void schedule() {
        int seconds = PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().getHotFoldersFrequency();
        timer.schedule(this::tick, Math.max(1, seconds), TimeUnit.SECONDS);
    }

    private void tick() {
        try {
            if (contextManager.getConnection() != null) {
                hotFolders.values().forEach(entry -> entry.getScheduler().run());
                submitReadyJobs();
                updateWarning();
            }
        } catch (RuntimeException e) {
            Log.logError(this, "Hot folders of " + printerName, e);
        } finally {
            schedule();
        }
    }

    /** The template of that name (built-in or user) unless erroneous, or null. */
    private Template template(HotFolderPrinterPreferences folder) {
        Template template = contextManager.getTemplateManager().getUserTemplate(folder.getTemplateToApply());
        return template == null || template.isErroneous() ? null : template;
    }

    private synchronized void updateWarning() {
        if (contextManager.getConnection() == null) {
            return;
        }
        boolean old = warning;
        warning = hotFolders.values().stream().map(entry -> (Watcher) entry.getScheduler()).anyMatch(Watcher::hasProblem);
        changes.firePropertyChange(WARNING, old, warning);
    }

    /** Turns the file into a job of its own (automatic print) or adds it to the users' current jobs. */
    private void take(File file, HotFolderPrinterPreferences folder, Template template, Runnable scheduler) {
        JobCompositionManager compositions = contextManager.getJobCompositionManager();
        try {
            String queue = contextManager.getUserSplitRules().getDefaultQueue().getName();
            SpecifiedQueueAssignation assignation = new SpecifiedQueueAssignation(queue,
                    JobComposer.isColorPrintingPreferred(queue, printerName), printerName);
            if (configuration().isAutomaticPrint()) {
                String key = "Hot folder job " + UUID.randomUUID();
                compositions.createJobComposition(key);
                JobComposition composition = compositions.getJobComposition(key);
                composition.registerClient(scheduler);
                composition.newJob();
                composition.getJob().setJobName(file.getName());
                autoPrints.add(new AutoPrint(key, composition.getJob(), file, folder.getDeleteFilesCB()));
                JobComposer.addComposedDocumentToJob(document(file, folder, template, assignation, List.of()), composition.getJob(), assignation);
                return;
            }
            for (Map.Entry<String, PropertyChangeListener> listener : jobListeners.entrySet()) {
                JobComposition composition = compositions.getJobComposition(listener.getKey());
                if (composition != null && composition.getJob() != null) {
                    PropertyChangeListener documentListener = documentListeners.get(listener.getKey());
                    ComposedDocument document = document(file, folder, template, assignation,
                            documentListener == null ? List.of() : List.of(documentListener));
                    JobComposer.addComposedDocumentToJob(document, composition.getJob(), assignation);
                    tell(List.of(listener.getValue()), new PropertyChangeEvent(this, "NewDocToJob", composition.getJob(), document));
                }
            }
        } catch (Exception e) {
            Log.logError(this, "Hot folder file not taken: " + file, e);
        }
    }

    private ComposedDocument document(File file, HotFolderPrinterPreferences folder, Template template,
            SpecifiedQueueAssignation assignation, Collection<PropertyChangeListener> listeners) {
        ComposedDocument document = JobComposer.createDocument(new DocumentSource(file), assignation,
                template.getPrintProfile().clone(), template.getName());
        document.setHotFolderName(folder.getHotFolderName());
        document.setPrinterName(printerName);
        listeners.forEach(document::addPropertyChangeListener);
        return document;
    }

    /** Submits the automatic jobs whose documents are all assigned; a job with a failed document is dropped. */
    private void submitReadyJobs() {
        for (AutoPrint print : autoPrints) {
            List<ComposedDocument> documents = print.job.getComposedDocuments();
            if (documents.stream().anyMatch(d -> d.getDocumentStatus() == DocumentStatus.NotInterpreted
                    || d.getDocumentStatus() == DocumentStatus.Interpreted)) {
                continue;
            }
            autoPrints.remove(print);
            contextManager.getJobCompositionManager().removeJobComposition(print.composition);
            try {
                if (documents.isEmpty() || documents.stream().anyMatch(d -> d.getDocumentStatus() != DocumentStatus.Assigned)) {
                    throw new IllegalStateException("Not printable: " + documents);
                }
                tell(jobListeners.values(), new PropertyChangeEvent(this, "NewAutoPrintComposedJob", null, print.job));
                PrintManager printManager = contextManager.getPrintManager();
                PrintRequest request = printManager.createPrintRequest(print.job);
                String owner = PublisherContextManager.getUserPreferences().getJobOwner();
                if (owner != null) {
                    request.getJobOwner().setName(owner);
                }
                printManager.startSubmission(request);
                if (print.deleteFile) {
                    print.file.delete();
                }
            } catch (Exception e) {
                Log.logError(this, "Hot folder file not printed: " + print.file, e);
            }
        }
    }

    /** A failing listener does not stop the others or the printing. */
    private void tell(Collection<PropertyChangeListener> listeners, PropertyChangeEvent event) {
        for (PropertyChangeListener listener : listeners) {
            try {
                listener.propertyChange(event);
            } catch (RuntimeException e) {
                Log.logError(this, "Hot folder listener", e);
            }
        }
    }

    /** A job of its own for one file, in a job composition of its own (which the folder's scheduler feeds). */
    private record AutoPrint(String composition, ComposedJob job, File file, boolean deleteFile) {
    }

    /** Takes the files of one folder; reads the live preferences, so enabling, deleting and the template apply at once. */
    private final class Watcher implements Runnable {
        private final HotFolderPrinterPreferences folder;
        private final Set<String> handled;
        private final Map<String, Long> sizes = new HashMap<>();
        private HotFolderEntry entry;

        Watcher(HotFolderPrinterPreferences folder, Set<String> handled) {
            this.folder = folder;
            this.handled = handled;
        }

        /** Enabled and still in the printer's preferences. */
        boolean isWatching() {
            HotFoldersConfiguration configuration = configuration();
            return !entry.isRemoved() && folder.isHotFolderEnabled() && configuration != null
                    && configuration.getPrintersHotFolderPreferences().contains(folder);
        }

        boolean hasProblem() {
            return isWatching() && (!new File(entry.getPath()).isDirectory() || template(folder) == null);
        }

        @Override
        public void run() {
            Template template = isWatching() ? template(folder) : null;
            File[] files = template == null ? null : new File(entry.getPath()).listFiles(f -> f.isFile() && !f.isHidden());
            if (files == null) {
                return;
            }
            Arrays.sort(files);
            Set<String> present = new HashSet<>();
            for (File file : files) {
                String key = HotFolderEntry.fileKey(file);
                present.add(key);
                Long size = sizes.put(key, file.length());
                if (size != null && size == file.length() && handled.add(key)) {
                    take(file, folder, template, this);
                }
            }
            handled.retainAll(present);
            sizes.keySet().retainAll(present);
        }
    }
}
