// Stand-in for the missing printing SDK: the printer's queue list changed under a print request.
package com.syveno.publisher.client.logic.api.print;

public class QueueListChangedException extends Exception {
    public QueueListChangedException(String message) {
        super(message);
    }

    public QueueListChangedException(String message, Throwable cause) {
        super(message, cause);
    }

    public QueueListChangedException(Throwable cause) {
        super(cause);
    }
}
