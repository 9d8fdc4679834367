// Stand-in for the missing printing SDK: the configuration of a print server (queues, media, emulations).
package com.syveno.publisher.client.data.server;

import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.settings.Emulation;

import java.util.Arrays;

public class ServerConfiguration {

    private final SubmissionQueue[] submissionQueues;
    private final SubmissionQueue defaultSubmissionQueue;
    private final MediaCatalogue serverMediaCatalogue;
    private final Emulation[] supportedEmulations;

    public ServerConfiguration(SubmissionQueue[] submissionQueues, SubmissionQueue defaultSubmissionQueue,
                               MediaCatalogue serverMediaCatalogue, Emulation[] supportedEmulations) {
        this.submissionQueues = submissionQueues.clone();
        this.defaultSubmissionQueue = defaultSubmissionQueue;
        this.serverMediaCatalogue = serverMediaCatalogue;
        this.supportedEmulations = supportedEmulations.clone();
    }

    public SubmissionQueue[] getSubmissionQueues() {
        return submissionQueues.clone();
    }

    public SubmissionQueue getDefaultSubmissionQueue() {
        return defaultSubmissionQueue;
    }

    /** The friendly names of the queues, in queue order. */
    public String[] getQueueFriendlyNames() {
        return Arrays.stream(submissionQueues).map(SubmissionQueue::getFriendlyName).toArray(String[]::new);
    }

    public MediaCatalogue getServerMediaCatalogue() {
        return serverMediaCatalogue;
    }

    public Emulation[] getSupportedEmulations() {
        return supportedEmulations.clone();
    }
}
