// Stand-in for the missing printing SDK: follows one submitted print request.
package com.syveno.publisher.client.logic.api.print;

import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;

import java.util.Date;

/**
 * The request starts Submitting; at each refresh of its printer it moves on: Successful (sent to
 * the printer), Printing once the printer is free (one page a refresh), then Printed. Cancel ends
 * it Canceled. Each change of state is told to the collection's listeners.
 */
public class PrintRequestMonitor {
    private final PrintRequest printRequest;
    private final PrintRequestMonitorCollection collection;
    private final int numberOfPrintedPages;
    private int pagesLeft;
    private volatile RequestStatus requestStatus;

    /** Monitors a request just handed to the printer; pages: what it prints (pages x copies). */
    PrintRequestMonitor(PrintRequest printRequest, int pages, PrintRequestMonitorCollection collection) {
        this.printRequest = printRequest;
        this.collection = collection;
        this.numberOfPrintedPages = pages;
        this.pagesLeft = pages;
        this.requestStatus = new RequestStatus(RequestStatus.State.Submitting, new Date());
    }

    public PrintRequest getPrintRequest() {
        return printRequest;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    private void setState(RequestStatus.State state) {
        requestStatus = new RequestStatus(state, requestStatus.getSubmittedTime());
        collection.itemUpdated(this);
    }

    /** The pages the request prints: the documents' pages times their copies, times the job's sets. */
    public int getNumberOfPrintedPages() {
        return numberOfPrintedPages;
    }

    /** Whether the request has ended (printed, cancelled or failed). */
    boolean isEnded() {
        RequestStatus.State state = requestStatus.getState();
        return state == RequestStatus.State.Printed || state == RequestStatus.State.Canceled || state == RequestStatus.State.Failed;
    }

    /** Stops the request unless it has already ended. */
    public synchronized void cancelRequest() {
        if (!isEnded()) {
            setState(RequestStatus.State.Canceled);
        }
    }

    /**
     * One refresh of the printer, which prints one request at a time; printerTaken: whether a
     * request submitted before holds it. Returns whether this request holds it afterwards.
     */
    synchronized boolean moveOn(boolean printerTaken) {
        switch (requestStatus.getState()) {
            case Submitting:
                setState(RequestStatus.State.Successful);
                return false;
            case Successful:
                if (printerTaken) {
                    return false;
                }
                setState(RequestStatus.State.Printing);
                return true;
            case Printing:
                if (--pagesLeft <= 0) {
                    setState(RequestStatus.State.Printed);
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    /** A new job (new id) with copies of the request's documents, e.g. to print it again. */
    public ComposedJob createJobComposition() {
        return ComposedJob.createCopy(printRequest.getJob());
    }
}
