// Stand-in for the missing printing SDK: finds how the printer best prints a document.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.able.FoldRestriction;
import com.syveno.publisher.client.data.able.MediaRestriction;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.server.UserSplitRules;

public class AutoBehaviorManager {
    private final ContextManager contextManager;

    AutoBehaviorManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** The best solution on the document's queue, or null when there is none. */
    public PrintSolution getBestPrintSolution(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getBestPrintSolution");
    }

    /** The best solution over the queues of the split rules, or null when there is none. */
    public PrintSolution getBestPrintSolution(ComposedDocument document, UserSplitRules splitRules) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getBestPrintSolution");
    }

    public PrintSolution createDefaultPrintSolution(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.createDefaultPrintSolution");
    }

    /** The layout (rotation, alignment, scale, shift, clipping) of the document on its media. */
    public PrintLayout getPrintLayout(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getPrintLayout");
    }

    public FoldRestriction getFoldRestriction(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getFoldRestriction");
    }

    public OutputRestriction getOutputRestriction(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getOutputRestriction");
    }

    public MediaRestriction[] getMediaRestrictions(ComposedDocument document) {
        throw new UnsupportedOperationException("AutoBehaviorManager.getMediaRestrictions");
    }
}
