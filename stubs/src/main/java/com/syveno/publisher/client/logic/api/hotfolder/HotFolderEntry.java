// Stand-in for the missing printing SDK: one watched hot folder.
package com.syveno.publisher.client.logic.api.hotfolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class HotFolderEntry {
    private final String path;
    private final String printerName;
    private final Runnable scheduler;
    private final Set<String> handledFiles;
    private volatile boolean removed;

    /**
     * @param scheduler the task that picks up the folder's files, run at each tick of the hot folder manager
     * @param handledFiles the keys ({@link #fileKey(File)}) of the files already taken; the scheduler fills it
     */
    public HotFolderEntry(String path, String printerName, Runnable scheduler, Set<String> handledFiles) {
        this.path = path;
        this.printerName = printerName;
        this.scheduler = scheduler;
        this.handledFiles = handledFiles;
    }

    /** A file is taken again when it changes: its key is its name and time of last change. */
    public static String fileKey(File file) {
        return file.getName() + '@' + file.lastModified();
    }

    public String getPath() {
        return path;
    }

    public String getPrinterName() {
        return printerName;
    }

    public Runnable getScheduler() {
        return scheduler;
    }

    /** The files of the folder not yet taken, sorted: visible plain files only. */
    public List<String> getPendingFileNames() {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles(f -> f.isFile() && !f.isHidden() && !handledFiles.contains(fileKey(f)));
        if (files != null) {
            Arrays.stream(files).map(File::getName).sorted().forEach(names::add);
        }
        return names;
    }

    /** Stops watching the folder, which is no longer configured (or its printer gone). */
    public void hotFolderRemoved() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
