// Stand-in for the missing printing SDK: follows one submitted print request.
package com.syveno.publisher.client.logic.api.print;

import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;

import java.util.Date;

public class PrintRequestMonitor {
    private final PrintRequest printRequest;
    private final PrintRequestMonitorCollection collection;
    private volatile RequestStatus requestStatus;
    private volatile int numberOfPrintedPages;  // pages x copies printed so far

    /** Monitors a request just handed to the printer; changes are reported through the collection. */
    public PrintRequestMonitor(PrintRequest printRequest, PrintRequestMonitorCollection collection) {
        this.printRequest = printRequest;
        this.collection = collection;
        this.requestStatus = new RequestStatus(RequestStatus.State.Submitting, new Date());
    }

    public PrintRequest getPrintRequest() {
        return printRequest;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    /** Sets the new state and tells the collection's listeners. */
    public void setState(RequestStatus.State state) {
        requestStatus = new RequestStatus(state, requestStatus.getSubmittedTime());
        collection.itemUpdated(this);
    }

    public int getNumberOfPrintedPages() {
        return numberOfPrintedPages;
    }

    /** Stops the request unless it has already ended. */
    public void cancelRequest() {
        RequestStatus.State state = requestStatus.getState();
        if (state != RequestStatus.State.Printed && state != RequestStatus.State.Canceled && state != RequestStatus.State.Failed) {
            setState(RequestStatus.State.Canceled);
        }
    }

    /** A new job (new id) with copies of the request's documents, e.g. to print it again. */
    public ComposedJob createJobComposition() {
        return ComposedJob.createCopy(printRequest.getJob());
    }
}
