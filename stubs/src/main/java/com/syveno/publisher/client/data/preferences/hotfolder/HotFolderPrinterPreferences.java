// Stand-in for the missing printing SDK: the settings of one hot folder of a printer.
package com.syveno.publisher.client.data.preferences.hotfolder;

public class HotFolderPrinterPreferences {

    private boolean hotFolderEnabled;
    private String hotFolderName;
    private String hotFolderPathname;
    private String templateToApply;
    private boolean deleteFilesCB;
    private int index;

    public HotFolderPrinterPreferences(boolean hotFolderEnabled, String hotFolderName, String hotFolderPathname,
                                       String templateToApply, boolean deleteFilesCB, int index) {
        this.hotFolderEnabled = hotFolderEnabled;
        this.hotFolderName = hotFolderName;
        this.hotFolderPathname = hotFolderPathname;
        this.templateToApply = templateToApply;
        this.deleteFilesCB = deleteFilesCB;
        this.index = index;
    }

    public boolean isHotFolderEnabled() {
        return hotFolderEnabled;
    }

    public void setHotFolderEnabled(boolean hotFolderEnabled) {
        this.hotFolderEnabled = hotFolderEnabled;
    }

    public String getHotFolderName() {
        return hotFolderName;
    }

    public void setHotfolderName(String hotFolderName) {
        this.hotFolderName = hotFolderName;
    }

    public String getHotFolderPathname() {
        return hotFolderPathname;
    }

    public void setHotFolderPathname(String hotFolderPathname) {
        this.hotFolderPathname = hotFolderPathname;
    }

    public String getTemplateToApply() {
        return templateToApply;
    }

    public void setTemplateToApply(String templateToApply) {
        this.templateToApply = templateToApply;
    }

    /** Whether files are deleted once printed. */
    public boolean getDeleteFilesCB() {
        return deleteFilesCB;
    }

    public void setDeleteFilesCB(boolean deleteFilesCB) {
        this.deleteFilesCB = deleteFilesCB;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
