// Stand-in for the missing printing SDK: one watched hot folder.
package com.syveno.publisher.client.logic.api.hotfolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotFolderEntry {
    private final String path;
    private final String printerName;
    private final Runnable scheduler;

    /** @param scheduler the task that picks up the folder's files (registered on the job composition) */
    public HotFolderEntry(String path, String printerName, Runnable scheduler) {
        this.path = path;
        this.printerName = printerName;
        this.scheduler = scheduler;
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

    /** The names of the files waiting in the folder, sorted. */
    public List<String> getPendingFileNames() {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles(f -> f.isFile() && !f.isHidden());
        if (files != null) {
            Arrays.stream(files).map(File::getName).sorted().forEach(names::add);
        }
        return names;
    }

    /** Stops watching the folder, which is no longer configured. */
    public void hotFolderRemoved() {
        throw new UnsupportedOperationException("HotFolderEntry.hotFolderRemoved");
    }
}
