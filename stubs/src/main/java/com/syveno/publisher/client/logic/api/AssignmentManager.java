// Stand-in for the missing printing SDK: settles documents on a print solution of the printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssignmentManager {
    private final ContextManager contextManager;
    /** The documents being assigned. */
    private final List<ComposedDocument> inProgress = new CopyOnWriteArrayList<>();

    AssignmentManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * Gives the document a print specification for the solution and sets it assigned.
     *
     * @param maxPrintableWidthInInches the printer's widest printable width
     * @param forceMultipagePdfToOneFile whether a multi-page PDF stays one document
     * @param ipf whether the printer is of the IPF family
     * @param notify whether the document's listeners are told at once
     */
    public void commitPrintSolution(double maxPrintableWidthInInches, boolean forceMultipagePdfToOneFile, boolean ipf,
            ComposedDocument document, PrintSolution solution, boolean notify) {
        throw new UnsupportedOperationException("AssignmentManager.commitPrintSolution");
    }

    /** Moves the documents being assigned on; nothing to do while the printer is not connected or none is in progress. */
    public void refreshStatuses() {
        if (contextManager.getConnection() == null || inProgress.isEmpty()) {
            return;
        }
        throw new UnsupportedOperationException("AssignmentManager.refreshStatuses");
    }
}
