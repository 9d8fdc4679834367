// Stand-in for the missing printing SDK: the preferences of the local user (all printers).
package com.syveno.publisher.client.logic.api;

public class UserPreferences {
    private final MultipagePdfPreferences multipagePdfPreferences = new MultipagePdfPreferences();
    private final HotFolderPreferences hotFolderPreferences = new HotFolderPreferences();
    private volatile String metricsUnit;
    private volatile String jobOwner;

    public MultipagePdfPreferences getMultipagePdfPreferences() {
        return multipagePdfPreferences;
    }

    public HotFolderPreferences getHotFolderPreferences() {
        return hotFolderPreferences;
    }

    /** "Millimeter" or "Inch". */
    public String getMetricsUnit() {
        return metricsUnit;
    }

    public void setMetricsUnit(String metricsUnit) {
        this.metricsUnit = metricsUnit;
    }

    public String getJobOwner() {
        return jobOwner;
    }

    public void setJobOwner(String jobOwner) {
        this.jobOwner = jobOwner;
    }

    /** Whether a multi-page PDF stays one document instead of one per page. */
    public static class MultipagePdfPreferences {
        private volatile boolean keepMultipagePdfAsSingleFile;

        public boolean isMultipagePdfForcedToOneFile() {
            return keepMultipagePdfAsSingleFile;
        }

        public void setKeepMultipagePdfAsSingleFile(boolean keep) {
            this.keepMultipagePdfAsSingleFile = keep;
        }
    }

    /** Whether the hot folders are emptied of their files. */
    public static class HotFolderPreferences {
        private volatile boolean forceHotFolderCleaning;

        public boolean isForceHotFolderCleaning() {
            return forceHotFolderCleaning;
        }

        public void setForceHotFolderCleaning(boolean force) {
            this.forceHotFolderCleaning = force;
        }
    }
}
