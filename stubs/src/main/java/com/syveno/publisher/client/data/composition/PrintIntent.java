// Stand-in for the missing printing SDK: what the user asks for a document (profile and queue).
package com.syveno.publisher.client.data.composition;

import com.syveno.publisher.client.data.template.PrintProfile;

public class PrintIntent {

    private volatile PrintProfile printProfile;
    private final QueueAssignation queueAssignation;

    public PrintIntent(PrintProfile printProfile, QueueAssignation queueAssignation) {
        this.printProfile = printProfile;
        this.queueAssignation = queueAssignation;
    }

    public PrintProfile getPrintProfile() {
        return printProfile;
    }

    /** Keeps the given profile itself. */
    public void setPrintProfile(PrintProfile printProfile) {
        this.printProfile = printProfile;
    }

    /** Keeps a clone of the profile when cloneProfile is true, else the profile itself. */
    public void setPrintProfile(PrintProfile printProfile, boolean cloneProfile) {
        this.printProfile = cloneProfile ? printProfile.clone() : printProfile;
    }

    public QueueAssignation getQueueAssignation() {
        return queueAssignation;
    }

    PrintIntent createCopy() {
        return new PrintIntent(printProfile == null ? null : printProfile.clone(), queueAssignation);
    }
}
