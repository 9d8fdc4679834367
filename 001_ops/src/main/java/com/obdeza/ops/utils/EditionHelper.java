/*
 * Recomputes a document's print solution, ABLE data and specification status after its print
 * settings change, then notifies the document's listeners. regenerateABLEAndStatus resolves the
 * printer context from the document's queue assignation, picks a solution through
 * getBestPrintSolution and commits it with the AssignmentManager. It then calls
 * updateWithNewLayoutAndRestrictions to refresh the layout, clip bits, fold, output and media
 * restrictions and the status. The document is flagged as pending around the commit and the
 * update. The copy of the old specification is taken after the commit but before the update, and
 * the updated specification object is the one sent as the new value.
 */
package com.obdeza.ops.utils;

import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.able.FoldRestriction;
import com.syveno.publisher.client.data.able.MediaRestriction;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.PrintIntent;
import com.syveno.publisher.client.data.composition.QueueAssignation;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.server.PublisherContext;
import com.syveno.publisher.client.data.server.UserSplitRules;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.logic.api.AssignmentManager;
import com.syveno.publisher.client.logic.api.AutoBehaviorManager;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.composition.DocumentStatusHelper;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EditionHelper {

    /**
     * Recomputes the print solution, ABLE data and status of a document and notifies listeners.
     *
     * @param doc the document to update
     */
    public static void regenerateABLEAndStatus(final ComposedDocument doc) {
        // The assigned printer name selects the printer context used here and is also passed on
        // for the status calculation.
        String printerName = doc.getPrintIntent().getQueueAssignation().getPrinterName();
        ContextManager context = PublisherContextManager.getInstance(doc.getPrintIntent().getQueueAssignation().getPrinterName());
        AutoBehaviorManager autobehaviourManager = context.getAutoBehaviorManager();
        // Calculate best print solution
        PrintSolution printSolution = getBestPrintSolution(doc);
        MediaSizeSelectionPolicy mediaSizeSelectionPolicy = doc.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy();

        // A default solution is built only when none was found and the media size policy is
        // Automatic; with any other policy a null solution goes on to commitPrintSolution.
        if ((printSolution == null) && (mediaSizeSelectionPolicy == MediaSizeSelectionPolicy.Automatic)) {
            printSolution = autobehaviourManager.createDefaultPrintSolution(doc);
        }

        AssignmentManager assignmentManager = context.getAssignmentManager();
        // Unlike the printer-specific values around it, this flag comes from the user preferences,
        // not from the printer's context.
        final boolean forceMultipagePdfToOneFile = PublisherContextManager.getUserPreferences().getMultipagePdfPreferences().isMultipagePdfForcedToOneFile();
        // The limit is read from the hardware constraints of the server's default submission
        // queue, in inches.
        final double maxPrintableWidth = PublisherContextManager.getInstance(doc.getPrintIntent().getQueueAssignation().getPrinterName()).getServerConfiguration().getDefaultSubmissionQueue().getHardwareConstraints().getMaxPrintableWidthInInches();
        final boolean isIPF = PublisherContextManager.getInstance(doc.getPrintIntent().getQueueAssignation().getPrinterName()).isConnectedToIPFPrinter();

        // Indicate the document is in a pending state
        doc.setDocumentPendingSettingChange(true);

        assignmentManager.commitPrintSolution(maxPrintableWidth, forceMultipagePdfToOneFile, isIPF, doc, printSolution, false);

        // The copy keeps the pre-update state, because updateWithNewLayoutAndRestrictions mutates
        // this same specification and would otherwise leave old and new values identical in the
        // notification.
        PrintSpecification oldPrintSpec = doc.getPrintSpecification().createCopy();

        // Update specification to current layout and restrictions
        PrintSpecification newPrintSpec = updateWithNewLayoutAndRestrictions(doc, printerName, autobehaviourManager);

        // Remove 'pending' status
        doc.setDocumentPendingSettingChange(false);

        // Ask for a document notification update
        doc.getChangeSupport().firePropertyChange(ComposedDocument.class.getName(), oldPrintSpec, newPrintSpec);
    }

    /**
     * Works on the document's own PrintSpecification in place and returns that same object, so the
     * caller's new value is the live specification.
     */
    private static PrintSpecification updateWithNewLayoutAndRestrictions(ComposedDocument doc, String printerName, AutoBehaviorManager autobehaviourManager) {
        // Get the new PrintLayout (from the solution)
        PrintLayout printLayout = autobehaviourManager.getPrintLayout(doc);
        // Set the PrintLayout and ClipBits in the ABLE data using the new PrintLayout and update the print specification
        PrintSpecification printSpecification = doc.getPrintSpecification();

        printSpecification.getAbleData().setPrintLayout(printLayout);

        ClipBits clipBits = null;
        // Without a layout the clip bits are set to null, which clears any left from an earlier
        // solution rather than keeping them.
        if (printLayout != null) {
            clipBits = new ClipBits(printLayout.clipBits);
        }
        printSpecification.getAbleData().setClipBits(clipBits);
        // Get the new restrictions
        final FoldRestriction foldRestriction = autobehaviourManager.getFoldRestriction(doc);
        // Update specification with the new restrictions
        printSpecification.getAbleData().setFoldRestriction(foldRestriction);

        final OutputRestriction outputRestriction = autobehaviourManager.getOutputRestriction(doc);
        // Update specification with the new restrictions
        printSpecification.getAbleData().setOutputRestriction(outputRestriction);

        MediaRestriction[] mediaRestriction = autobehaviourManager.getMediaRestrictions(doc);
        printSpecification.getAbleData().setMediaRestrictions(mediaRestriction);

        // Update function uses a PrintSpecification->DocumentAttributes map so update this map
        Map<PrintSpecification, DocumentAttributes> statusMap = new HashMap<>();
        statusMap.put(printSpecification, doc.getDocumentAttributes());
        // The helper is built after all restrictions are written, so the status it computes
        // reflects the new layout and restrictions rather than the old ones.
        DocumentStatusHelper dsh = new DocumentStatusHelper(statusMap);

        // Calculate spec status from current restrictions (based on the printer configuration)
        printSpecification.setSpecificationStatus(dsh.calculateSpecificationStatus(printerName));
        return printSpecification;
    }

    /**
     * Returns whatever the manager yields, possibly null, which the caller treats as no solution
     * found.
     */
    private static final PrintSolution getBestPrintSolution(final ComposedDocument document) {
        final AutoBehaviorManager autoBehaviourManager = PublisherContextManager.getInstance(document.getPrintIntent().getQueueAssignation().getPrinterName()).getAutoBehaviorManager();
        final PrintIntent printIntent = document.getPrintIntent();
        final QueueAssignation queueAssignation = printIntent.getQueueAssignation();
        final int assignationMode = queueAssignation.getAssignationMode();
        // Mode 0 is the fixed assignation; any other mode uses the user split rules
        final boolean automaticAssignation = (assignationMode != 0);
        final PrintSolution bestPrintSolution;
        if (automaticAssignation) {
            // Split rules come from the context named by the submission queue's friendly name, not
            // from the printer-name context used for the manager above.
            ContextManager contextManager = PublisherContextManager.getInstance(document.getPrintSpecification().getSubmissionQueue().getFriendlyName());
            PublisherContext publisherContext = contextManager.getPublisherContext();
            final UserSplitRules splitRules = publisherContext.getUserSplitRules();

            bestPrintSolution = autoBehaviourManager.getBestPrintSolution(document, splitRules);
        } else {
            bestPrintSolution = autoBehaviourManager.getBestPrintSolution(document);
        }
        return bestPrintSolution;
    }
    private final static Logger log = Log.Trace;

}
