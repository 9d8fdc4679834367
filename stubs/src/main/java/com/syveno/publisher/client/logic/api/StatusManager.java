// Stand-in for the missing printing SDK: the media the printer has loaded, by queue.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.resources.MediaCatalogue;

public class StatusManager {
    private final ContextManager contextManager;

    StatusManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** The media loaded on the printer's default queue. */
    public MediaCatalogue getLoadedMediaCatalogue() {
        throw new UnsupportedOperationException("StatusManager.getLoadedMediaCatalogue");
    }

    /** The media loaded on the named queue. */
    public MediaCatalogue getLoadedMediaCatalogue(String queueName) {
        throw new UnsupportedOperationException("StatusManager.getLoadedMediaCatalogue");
    }

    /** The media assigned to the printer's feeders, loaded or not. */
    public MediaCatalogue getAssignedMediaCatalogue() {
        throw new UnsupportedOperationException("StatusManager.getAssignedMediaCatalogue");
    }

    /** The media of the feeders that are empty. */
    public MediaCatalogue getEmptyMediaCatalogue() {
        throw new UnsupportedOperationException("StatusManager.getEmptyMediaCatalogue");
    }
}
