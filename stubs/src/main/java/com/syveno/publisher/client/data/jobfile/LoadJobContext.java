// Stand-in for the missing printing SDK: what loading a job file (OJZ) needs to know.
package com.syveno.publisher.client.data.jobfile;

import com.syveno.publisher.client.data.server.PublisherContext;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.io.File;
import java.util.UUID;

public class LoadJobContext {

    private final String userName;
    private final UUID id;
    private final PublisherContext publisherContext;
    private final PrintProfile printProfile;
    private final File file;

    /** id: the upload's file UUID; printProfile: the profile for documents without their own. */
    public LoadJobContext(String userName, UUID id, PublisherContext publisherContext, PrintProfile printProfile,
                          File file) {
        this.userName = userName;
        this.id = id;
        this.publisherContext = publisherContext;
        this.printProfile = printProfile;
        this.file = file;
    }

    public String getUserName() {
        return userName;
    }

    public UUID getId() {
        return id;
    }

    public PublisherContext getPublisherContext() {
        return publisherContext;
    }

    public PrintProfile getPrintProfile() {
        return printProfile;
    }

    public File getFile() {
        return file;
    }
}
