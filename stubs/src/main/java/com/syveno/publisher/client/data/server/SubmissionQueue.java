// Stand-in for the missing printing SDK: a submission queue of a print server.
package com.syveno.publisher.client.data.server;

import com.syveno.lombok.business.capabilities.CapabilitiesManager;

public class SubmissionQueue {

    private final String name;
    private final String friendlyName;
    private final QueueCapabilities queueCapabilities;
    private final HardwareConstraints hardwareConstraints;

    /** @param friendlyName the printer name the queue belongs to */
    public SubmissionQueue(String name, String friendlyName, QueueCapabilities queueCapabilities,
                           HardwareConstraints hardwareConstraints) {
        this.name = name;
        this.friendlyName = friendlyName;
        this.queueCapabilities = queueCapabilities;
        this.hardwareConstraints = hardwareConstraints;
    }

    public String getName() {
        return name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public QueueCapabilities getQueueCapabilities() {
        return queueCapabilities;
    }

    public CapabilitiesManager getCapabilitiesManager() {
        return queueCapabilities.getCapabilitiesManager();
    }

    public HardwareConstraints getHardwareConstraints() {
        return hardwareConstraints;
    }

    @Override
    public String toString() {
        return name;
    }
}
