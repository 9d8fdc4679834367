// Stand-in for the missing printing SDK: settles documents on a print solution of the printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;

public class AssignmentManager {
    private final ContextManager contextManager;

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

    /** Moves the documents being assigned on; nothing to do while the printer is not connected. */
    public void refreshStatuses() {
        if (contextManager.getConnection() == null) {
            return;
        }
        throw new UnsupportedOperationException("AssignmentManager.refreshStatuses");
    }
}
