// Stand-in for the missing printing SDK: settles documents on a print solution of the printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.able.PrintSolution;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedDocument.DocumentStatus;
import com.syveno.publisher.client.data.composition.QueueAssignation;
import com.syveno.publisher.client.data.composition.SpecifiedQueueAssignation;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.logic.composition.DocumentStatusHelper;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;

public class AssignmentManager {
    private final ContextManager contextManager;
    /** Interpreted documents waiting for the next refresh. */
    private final Queue<ComposedDocument> pending = new ConcurrentLinkedQueue<>();

    AssignmentManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** Has the interpreted document assigned at the next refresh. */
    void assign(ComposedDocument document) {
        pending.add(document);
    }

    /**
     * Gives each interpreted document the best print solution (the default one when its media size
     * is automatic and nothing better exists) and tells its listeners; AssignmentError when that
     * fails. Nothing is done while the printer is not connected.
     */
    public void refreshStatuses() {
        if (contextManager.getConnection() == null) {
            return;
        }
        // a document set back to Interpreted (its settings reset) waits for assignment too
        contextManager.getJobCompositionManager().interpretedDocuments().stream().filter(d -> !pending.contains(d)).forEach(pending::add);
        for (ComposedDocument document = pending.poll(); document != null; document = pending.poll()) {
            try {
                AutoBehaviorManager autoBehavior = contextManager.getAutoBehaviorManager();
                PrintSolution solution = autoBehavior.getBestPrintSolution(document);
                if (solution == null && document.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile()
                        .getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.Automatic) {
                    solution = autoBehavior.createDefaultPrintSolution(document);
                }
                commitPrintSolution(contextManager.getServerConfiguration().getDefaultSubmissionQueue().getHardwareConstraints()
                        .getMaxPrintableWidthInInches(), PublisherContextManager.getUserPreferences().getMultipagePdfPreferences()
                        .isMultipagePdfForcedToOneFile(), contextManager.isConnectedToIPFPrinter(), document, solution, true);
            } catch (RuntimeException e) {
                Log.Trace.log(Level.WARNING, "Assignment of " + document + " failed", e);
                if (document.getDocumentStatus() != DocumentStatus.Assigned) {
                    document.setStatus(DocumentStatus.AssignmentError);
                }
            }
        }
    }

    /**
     * Gives the document a new print specification from its print profile on its queue (keeping
     * its copy count) with the solution's media and layout, restrictions and status, and sets it
     * Assigned (AssignmentError without a solution).
     *
     * @param maxPrintableWidthInInches the printer's widest printable width
     * @param forceMultipagePdfToOneFile whether a multi-page PDF stays one document
     * @param ipf whether the printer is of the IPF family
     * @param notify whether the listeners are told even when the status stays the same; when not,
     *        the caller tells them (a change of status still reaches them)
     */
    public void commitPrintSolution(double maxPrintableWidthInInches, boolean forceMultipagePdfToOneFile, boolean ipf,
            ComposedDocument document, PrintSolution solution, boolean notify) {
        PrintSpecification old = document.getPrintSpecification();
        if (old != null && document.getDocumentStatus() == DocumentStatus.NotInterpreted) {
            // set back to be read again (settings that change how its file reads): assigned once read
            contextManager.getJobCompositionManager().getInterpretationManager().interpret(document);
            return;
        }
        SubmissionQueue queue = queue(document.getPrintIntent().getQueueAssignation());
        PrintSpecification specification = new PrintSpecification(document.getPrintIntent().getPrintProfile(), queue);
        if (old != null) {
            specification.setCopyCount(old.getCopyCount());
        }
        Capability scale = queue.getCapabilitiesManager().getCapability("ID_ScaleFactor");
        if (scale != null) {
            Arrays.stream(scale.getAllowedRanges()).filter(NumericValueRange.class::isInstance).findFirst()
                    .ifPresent(range -> specification.getLayoutSpecification().setCustomScaleRange((NumericValueRange) range));
        }
        if (solution != null) {
            specification.getMediaSpecification().setMediaSelection(solution.getMediaSelection());
            PrintLayout layout = solution.getPrintLayout();
            specification.getAbleData().setPrintLayout(layout);
            specification.getAbleData().setClipBits(layout == null ? null : new ClipBits(layout.clipBits));
            LayoutProfile.ScaleProfile scaling = document.getPrintIntent().getPrintProfile().getLayoutProfile().getScaleProfile();
            scaling.setScaleToCustomWidthValue(layout != null && scaling.getDefaultScaleMode() == 4 ? layout.imageScaleFactor : 0);
        }
        document.setPrintSpecification(specification);
        AutoBehaviorManager autoBehavior = contextManager.getAutoBehaviorManager();
        specification.getAbleData().setFoldRestriction(autoBehavior.getFoldRestriction(document));
        specification.getAbleData().setOutputRestriction(autoBehavior.getOutputRestriction(document));
        specification.getAbleData().setMediaRestrictions(autoBehavior.getMediaRestrictions(document));
        specification.setSpecificationStatus(new DocumentStatusHelper(Map.of(specification, document.getDocumentAttributes()))
                .calculateSpecificationStatus(contextManager.getPrinterName()));
        DocumentStatus status = solution == null ? DocumentStatus.AssignmentError : DocumentStatus.Assigned;
        boolean unchanged = document.getDocumentStatus() == status;
        document.setStatus(status);
        if (notify && unchanged) {
            document.getChangeSupport().firePropertyChange("documentStatus", null, status);
        }
    }

    /** The queue the document is assigned to, else the printer's default queue. */
    private SubmissionQueue queue(QueueAssignation assignation) {
        ServerConfiguration configuration = contextManager.getServerConfiguration();
        if (assignation instanceof SpecifiedQueueAssignation specified) {
            for (SubmissionQueue queue : configuration.getSubmissionQueues()) {
                if (queue.getName().equals(specified.getQueueName())) {
                    return queue;
                }
            }
        }
        return configuration.getDefaultSubmissionQueue();
    }
}
