// Stand-in for the missing printing SDK: a thumbnail generation's percentage and status ordinal.
package com.syveno.publisher.client.logic.service;

public class ProgressStatusModel {
    private int percenage;
    private int progressStatus;

    /** @param progressStatus a {@link ThumbnailProcessingStatus} ordinal */
    public ProgressStatusModel(int percentage, int progressStatus) {
        this.percenage = percentage;
        this.progressStatus = progressStatus;
    }

    public int getPercenage() {
        return percenage;
    }

    public void setPercenage(int percentage) {
        this.percenage = percentage;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }
}
