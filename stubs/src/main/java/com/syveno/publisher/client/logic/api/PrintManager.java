// Stand-in for the missing printing SDK: turns jobs into print requests and follows them.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.logic.api.print.PrintLicenseException;
import com.syveno.publisher.client.logic.api.print.PrintRequestException;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitorCollection;
import com.syveno.publisher.client.logic.api.print.QueueListChangedException;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PrintManager {
    private final ContextManager contextManager;
    private final PrintRequestMonitorCollection activeMonitors = new PrintRequestMonitorCollection();
    private final PrintRequestMonitorCollection archivedMonitors = new PrintRequestMonitorCollection();

    PrintManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * A request for a copy of the job (new job id, copied documents), so the job can be emptied
     * afterwards. An empty job or one with a document not yet assigned is refused.
     */
    public PrintRequest createPrintRequest(ComposedJob job) throws PrintRequestException {
        if (job.getComposedDocuments().isEmpty()) {
            throw new PrintRequestException(PrintRequestException.Reason.EmptyJob, "Empty job");
        }
        for (ComposedDocument document : job.getComposedDocuments()) {
            if (document.getDocumentStatus() != ComposedDocument.DocumentStatus.Assigned) {
                throw new PrintRequestException(PrintRequestException.Reason.DocumentNotAssigned,
                        "Document not assigned: " + document.getName());
            }
        }
        return new PrintRequest(ComposedJob.createCopy(job));
    }

    /**
     * Hands the request to the printer: the documents' files are read before this returns (a hot
     * folder may delete them right after), then sent with the request's ticket; the request's
     * monitor joins the active monitors, which are told of it.
     *
     * @throws IllegalStateException when the printer is not connected
     */
    public PrintRequestMonitor startSubmission(PrintRequest request)
            throws PrintRequestException, PrintLicenseException, QueueListChangedException {
        PrinterConnection connection = contextManager.requireConnection();
        List<byte[]> data = new ArrayList<>();
        for (ComposedDocument document : request.getJob().getComposedDocuments()) {
            try {
                data.add(Files.readAllBytes(document.getDocumentSource().getFile().toPath()));
            } catch (IOException e) {
                throw new PrintRequestException(PrintRequestException.Reason.DocumentNotReadable,
                        "Document not readable: " + document.getName());
            }
        }
        connection.print(request, data);
        return activeMonitors.submit(request, request.getNumberOfPages());
    }

    public PrintRequestMonitorCollection getActivePrintRequestMonitors() {
        return activeMonitors;
    }

    public PrintRequestMonitorCollection getArchivedPrintRequestMonitors() {
        return archivedMonitors;
    }

    /** Moves the active requests on by one step of the printer; ended ones are archived. */
    public void refreshStatuses() {
        activeMonitors.moveOn(archivedMonitors);
    }
}
