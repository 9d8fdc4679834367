// Stand-in for the missing printing SDK: descriptive information of a composed job.
package com.syveno.publisher.client.data.composition;

public class JobInformation {

    private volatile boolean hasUserChangedJobName;
    private volatile String jobNotes;

    public boolean getHasUserChangedJobName() {
        return hasUserChangedJobName;
    }

    public void setHasUserChangedJobName(boolean hasUserChangedJobName) {
        this.hasUserChangedJobName = hasUserChangedJobName;
    }

    public String getJobNotes() {
        return jobNotes;
    }

    public void setJobNotes(String jobNotes) {
        this.jobNotes = jobNotes;
    }

    JobInformation createCopy() {
        JobInformation copy = new JobInformation();
        copy.hasUserChangedJobName = hasUserChangedJobName;
        copy.jobNotes = jobNotes;
        return copy;
    }
}
