// Stand-in for the missing printing SDK: follows the interpretation of a printer's documents.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterpretationManager {
    private final ContextManager contextManager;
    /** The documents being interpreted. */
    private final List<ComposedDocument> inProgress = new CopyOnWriteArrayList<>();

    InterpretationManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** Starts interpreting the document (format, pages, sizes); its status changes reach its listeners. */
    public void interpret(ComposedDocument document) {
        throw new UnsupportedOperationException("InterpretationManager.interpret");
    }

    /** Moves the documents being interpreted on; nothing to do while the printer is not connected or none is in progress. */
    public void refreshStatuses() {
        if (contextManager.getConnection() == null || inProgress.isEmpty()) {
            return;
        }
        throw new UnsupportedOperationException("InterpretationManager.refreshStatuses");
    }
}
