// Stand-in for the missing printing SDK: the rules that split a user's documents over queues.
package com.syveno.publisher.client.data.server;

public class UserSplitRules {

    private final SubmissionQueue defaultQueue;

    public UserSplitRules(SubmissionQueue defaultQueue) {
        this.defaultQueue = defaultQueue;
    }

    /** The queue documents go to when no rule picks another. */
    public SubmissionQueue getDefaultQueue() {
        return defaultQueue;
    }
}
