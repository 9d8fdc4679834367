// Stand-in for the missing printing SDK: the hot folder configuration of a printer.
package com.syveno.publisher.client.data.preferences.hotfolder;

import java.util.List;

public class HotFoldersConfiguration {

    private final String lastPathBrowsed;
    private int numberOfHotFolders;
    private final boolean automaticPrint;
    private final List<HotFolderPrinterPreferences> printersHotFolderPreferences;
    private final HotFolderPrinterPreferences defaultHotFolderPreferences;

    /** Keeps the given list itself: changes to it (and to the list returned) are live. */
    public HotFoldersConfiguration(String lastPathBrowsed, int numberOfHotFolders, boolean automaticPrint,
                                   List<HotFolderPrinterPreferences> printersHotFolderPreferences,
                                   HotFolderPrinterPreferences defaultHotFolderPreferences) {
        this.lastPathBrowsed = lastPathBrowsed;
        this.numberOfHotFolders = numberOfHotFolders;
        this.automaticPrint = automaticPrint;
        this.printersHotFolderPreferences = printersHotFolderPreferences;
        this.defaultHotFolderPreferences = defaultHotFolderPreferences;
    }

    public String getLastPathBrowsed() {
        return lastPathBrowsed;
    }

    public int getNumberOfHotFolders() {
        return numberOfHotFolders;
    }

    public void setNumberOfHotFolders(int numberOfHotFolders) {
        this.numberOfHotFolders = numberOfHotFolders;
    }

    public boolean isAutomaticPrint() {
        return automaticPrint;
    }

    public List<HotFolderPrinterPreferences> getPrintersHotFolderPreferences() {
        return printersHotFolderPreferences;
    }

    public HotFolderPrinterPreferences getDefaultHotFolderPreferences() {
        return defaultHotFolderPreferences;
    }

    /** True when a hot folder of this name is configured. */
    public boolean alreadyExists(String hotFolderName) {
        return printersHotFolderPreferences.stream()
                .anyMatch(preferences -> hotFolderName != null && hotFolderName.equals(preferences.getHotFolderName()));
    }
}
