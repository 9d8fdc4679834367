// Stand-in for the missing printing SDK: a print request or a document that cannot be accepted.
package com.syveno.publisher.client.logic.api.print;

public class PrintRequestException extends Exception {
    public enum Reason {
        TooManyDocuments, DocumentNotAssigned, DocumentNotReadable, EmptyJob, NotConnected
    }

    private final Reason reason;

    public PrintRequestException(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
